/*
 * Binds the composite edit-text layout, exposing a title text, the edit field, a right-hand button
 * frame, an icon image, and a bottom area holding count and error texts. Both inflate paths end in
 * bind, which checks seven children one after another under a LinearLayoutCompat root. The first
 * missing child stops the search and is reported by resource name in a NullPointerException. Every
 * field is therefore non-null whenever a binding is returned.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewBpEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnRight;

  @NonNull
  public final FrameLayout editBottomInfo;

  @NonNull
  public final AppCompatTextView editCountText;

  /**
   * The only child typed as a plain TextView rather than an AppCompat widget. Its lookup accepts
   * any TextView found under that id.
   */
  @NonNull
  public final TextView editErrorText;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView editTitleText;

  @NonNull
  public final AppCompatImageView ivIcon;

  private ViewBpEditTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnRight, @NonNull FrameLayout editBottomInfo,
      @NonNull AppCompatTextView editCountText, @NonNull TextView editErrorText,
      @NonNull AppCompatEditText editText, @NonNull AppCompatTextView editTitleText,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.editBottomInfo = editBottomInfo;
    this.editCountText = editCountText;
    this.editErrorText = editErrorText;
    this.editText = editText;
    this.editTitleText = editTitleText;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBpEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBpEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false keeps parent-derived layout params. The
    // view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bp_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBpEditTextBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_right;
      FrameLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.edit_bottom_info;
      FrameLayout editBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (editBottomInfo == null) {
        break missingId;
      }

      id = R.id.edit_count_text;
      AppCompatTextView editCountText = ViewBindings.findChildViewById(rootView, id);
      if (editCountText == null) {
        break missingId;
      }

      id = R.id.edit_error_text;
      TextView editErrorText = ViewBindings.findChildViewById(rootView, id);
      if (editErrorText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_title_text;
      AppCompatTextView editTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editTitleText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only at this point, after all seven lookups have
      // succeeded.
      return new ViewBpEditTextBinding((LinearLayoutCompat) rootView, btnRight, editBottomInfo,
          editCountText, editErrorText, editText, editTitleText, ivIcon);
    }
    // Example: if edit_error_text is absent, the lookups for btn_right, edit_bottom_info and
    // edit_count_text succeed, and the fourth returns null. id stays R.id.edit_error_text, and the
    // message ends with that entry's resource name. Later ids such as edit_text are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
