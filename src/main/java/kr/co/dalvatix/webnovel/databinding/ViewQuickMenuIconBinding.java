/*
 * Wraps a quick menu icon entry: a LinearLayoutCompat root with an image view and a label text
 * view. inflate creates the layout and passes the root to bind. bind resolves both children by id,
 * returning a populated binding or throwing a NullPointerException naming the missing id. The
 * views are then reached through the imgQuickMenu and txtLabel fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewQuickMenuIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgQuickMenu;

  @NonNull
  public final AppCompatTextView txtLabel;

  private ViewQuickMenuIconBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgQuickMenu, @NonNull AppCompatTextView txtLabel) {
    this.rootView = rootView;
    this.imgQuickMenu = imgQuickMenu;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the entry is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickMenuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent layout params apply; addView attaches it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_quick_menu_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickMenuIconBinding bind(@NonNull View rootView) {
    int id;
    // img_quick_menu is looked up before txt_label, so if the image is missing the label is never
    // searched for.
    missingId: {
      id = R.id.img_quick_menu;
      AppCompatImageView imgQuickMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickMenu == null) {
        break missingId;
      }

      id = R.id.txt_label;
      AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new ViewQuickMenuIconBinding((LinearLayoutCompat) rootView, imgQuickMenu, txtLabel);
    }
    // Names the missing view by its resource name instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
