/*
 * Wraps the item_main_banner layout, exposing its ConstraintLayout root and the AppCompatImageView
 * img_main_banner as fields. inflate builds the tree and delegates to bind, which looks the image
 * view up by id and either returns the holder or throws.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemMainBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMainBanner;

  private ItemMainBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMainBanner) {
    this.rootView = rootView;
    this.imgMainBanner = imgMainBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.img_main_banner;
      AppCompatImageView imgMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMainBanner == null) {
        break missingId;
      }

      return new ItemMainBannerBinding((ConstraintLayout) rootView, imgMainBanner);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
