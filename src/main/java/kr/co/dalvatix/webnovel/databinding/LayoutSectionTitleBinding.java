/*
 * Binds the general section-title layout, a ConstraintLayout root holding a title row, a title
 * text, a nickname text, a right-side row, a more button with its text and a settings image.
 * inflate passes the new root to bind, and other bindings also call bind on an included
 * layout_section_title view. bind checks the seven children one by one and throws with the ID of
 * the first one missing. The result's fields are all non-null.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayoutCompat, not a Button, so it acts as a button only through whatever click
   * handling the caller sets on it.
   */
  @NonNull
  public final LinearLayoutCompat btnMore;

  /**
   * An image view, so it shows a drawable rather than text.
   */
  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  /**
   * A separate text view from btnMore, so the label and the clickable row are changed through
   * different fields.
   */
  @NonNull
  public final AppCompatTextView txtMore;

  @NonNull
  public final AppCompatTextView txtNickName;

  @NonNull
  public final AppCompatTextView txtSectionTitle;

  private LayoutSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnMore, @NonNull AppCompatImageView btnSetting,
      @NonNull LinearLayoutCompat layoutTitle, @NonNull LinearLayoutCompat rightLayout,
      @NonNull AppCompatTextView txtMore, @NonNull AppCompatTextView txtNickName,
      @NonNull AppCompatTextView txtSectionTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnSetting = btnSetting;
    this.layoutTitle = layoutTitle;
    this.rightLayout = rightLayout;
    this.txtMore = txtMore;
    this.txtNickName = txtNickName;
    this.txtSectionTitle = txtSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; only the addView call below attaches it, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether the root was just inflated or passed in from an including
    // layout.
    return bind(root);
  }

  @NonNull
  public static LayoutSectionTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Checked in the order btn_more, btn_setting, layout_title, right_layout, txt_more,
      // txt_nick_name and txt_section_title; with both the settings image and the nickname text
      // absent, the message names btn_setting.
      id = R.id.btn_more;
      LinearLayoutCompat btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayoutCompat rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.txt_more;
      AppCompatTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_nick_name;
      AppCompatTextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.txt_section_title;
      AppCompatTextView txtSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it runs only after all seven lookups have
      // returned non-null.
      return new LayoutSectionTitleBinding((ConstraintLayout) rootView, btnMore, btnSetting,
          layoutTitle, rightLayout, txtMore, txtNickName, txtSectionTitle);
    }
    // getResourceName turns the failed ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
