/*
 * Gives typed access to a labelled badge icon: a frame holding an icon image and a dot image, plus
 * a text label, all under a ConstraintLayout root. inflate builds the tree from
 * R.layout.view_bottom_label_badge_icon and always passes it to bind. bind looks up the four
 * children by id in a fixed order and returns a binding only when every one is found. The root
 * cast comes after the lookups, so a root that is not a ConstraintLayout fails with
 * ClassCastException only once all four children exist.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewBottomLabelBadgeIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout icParent;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtLabel;

  private ViewBottomLabelBadgeIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout icParent, @NonNull AppCompatImageView imgDot,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView txtLabel) {
    this.rootView = rootView;
    this.icParent = icParent;
    this.imgDot = imgDot;
    this.imgIcon = imgIcon;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomLabelBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomLabelBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; adding the view is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_label_badge_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomLabelBadgeIconBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_parent;
      FrameLayout icParent = ViewBindings.findChildViewById(rootView, id);
      if (icParent == null) {
        break missingId;
      }

      id = R.id.img_dot;
      AppCompatImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_label;
      AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new ViewBottomLabelBadgeIconBinding((ConstraintLayout) rootView, icParent, imgDot,
          imgIcon, txtLabel);
    }
    // Example: if img_icon is absent, ic_parent and img_dot resolve, the third lookup returns
    // null, and id keeps R.id.img_icon. The message therefore names img_icon even if txt_label is
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
