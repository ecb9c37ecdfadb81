/*
 * Wraps the loading layout: a ConstraintLayout root holding one LottieAnimationView, exposed as
 * lottiLoading. inflate builds the layout and hands the root to bind. bind resolves the animation
 * view by id and either returns the wrapper or throws a NullPointerException naming the missing
 * id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.dalvatix.webnovel.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottiLoading;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottiLoading) {
    this.rootView = rootView;
    this.lottiLoading = lottiLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup jumps past the return to the error path when lotti_loading is not among
    // the root's descendants.
    missingId: {
      id = R.id.lotti_loading;
      LottieAnimationView lottiLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottiLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ViewLoadingBinding((ConstraintLayout) rootView, lottiLoading);
    }
    // Resolves the id's full resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
