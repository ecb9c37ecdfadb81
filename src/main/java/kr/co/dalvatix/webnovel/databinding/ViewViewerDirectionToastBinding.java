/*
 * Wraps the view_viewer_direction_toast layout, whose root is a CardView holding an icon and a
 * text view. The inflate overloads inflate detached, attach on request, and pass the root to bind.
 * bind finds both children by id, in order, and builds the binding only when both exist. Otherwise
 * it throws with the name of the first missing id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewViewerDirectionToastBinding implements ViewBinding {
  /**
   * Private behind getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivDirection;

  @NonNull
  public final AppCompatTextView txtDirection;

  /**
   * Private, so bind is the only entry point and runs only after both lookups succeed.
   */
  private ViewViewerDirectionToastBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivDirection, @NonNull AppCompatTextView txtDirection) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.txtDirection = txtDirection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewerDirectionToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewerDirectionToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the card itself, not the parent. That card is what bind
    // needs.
    View root = inflater.inflate(R.layout.view_viewer_direction_toast, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewerDirectionToastBinding bind(@NonNull View rootView) {
    // Last id attempted; after a break it identifies the absent view.
    int id;
    // A null lookup breaks out here and goes to the throw.
    missingId: {
      id = R.id.iv_direction;
      AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.txt_direction;
      AppCompatTextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      // The bound view must be a CardView or the cast throws ClassCastException.
      return new ViewViewerDirectionToastBinding((CardView) rootView, ivDirection, txtDirection);
    }
    // For example, a missing txt_direction gives a message ending in "package:id/txt_direction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
