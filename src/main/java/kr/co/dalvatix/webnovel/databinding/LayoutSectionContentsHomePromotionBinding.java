/*
 * Gives typed access to a promotion section: a LinearLayoutCompat root holding two
 * LinearLayoutCompat containers and two AppCompatTextView fields. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an existing view to bind. Both paths end in
 * bind, which resolves the four children in a fixed order and returns a binding only when all of
 * them are present. A missing child stops the lookup at that point and raises a
 * NullPointerException naming its resource.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionContentsHomePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutMyOwner;

  @NonNull
  public final LinearLayoutCompat layoutPromotion;

  @NonNull
  public final AppCompatTextView txtUserGiftCount;

  @NonNull
  public final AppCompatTextView txtUserOwnerCount;

  private LayoutSectionContentsHomePromotionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutMyOwner, @NonNull LinearLayoutCompat layoutPromotion,
      @NonNull AppCompatTextView txtUserGiftCount, @NonNull AppCompatTextView txtUserOwnerCount) {
    this.rootView = rootView;
    this.layoutMyOwner = layoutMyOwner;
    this.layoutPromotion = layoutPromotion;
    this.txtUserGiftCount = txtUserGiftCount;
    this.txtUserOwnerCount = txtUserOwnerCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsHomePromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsHomePromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params matching the
    // parent without adding the view; addView does the attach only when asked.
    View root = inflater.inflate(R.layout.layout_section_contents_home_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsHomePromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the error path reports exactly the
    // first missing view. For example, if layout_promotion is absent, txt_user_gift_count and
    // txt_user_owner_count are never searched.
    missingId: {
      id = R.id.layout_my_owner;
      LinearLayoutCompat layoutMyOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOwner == null) {
        break missingId;
      }

      id = R.id.layout_promotion;
      LinearLayoutCompat layoutPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotion == null) {
        break missingId;
      }

      id = R.id.txt_user_gift_count;
      AppCompatTextView txtUserGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserGiftCount == null) {
        break missingId;
      }

      id = R.id.txt_user_owner_count;
      AppCompatTextView txtUserOwnerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserOwnerCount == null) {
        break missingId;
      }

      // All four children are non-null here, which is what backs the @NonNull annotations on the
      // public fields; the root cast requires a LinearLayoutCompat.
      return new LayoutSectionContentsHomePromotionBinding((LinearLayoutCompat) rootView,
          layoutMyOwner, layoutPromotion, txtUserGiftCount, txtUserOwnerCount);
    }
    // Reached only through a break, with id holding the resource that could not be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
