/*
 * Wraps a recommendation tab: a FrameLayout root containing a LinearLayoutCompat bound as
 * parentView, left and right icon images, and a title text view. inflate builds the layout and
 * passes the root to bind. bind resolves the four children in field order and either returns the
 * binding or throws a NullPointerException naming the first missing id. The parentView field is a
 * child of the root, not the root's parent.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewRecommendTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final LinearLayoutCompat parentView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ViewRecommendTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull AppCompatImageView ivRightIcon,
      @NonNull LinearLayoutCompat parentView, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.parentView = parentView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tab unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so the parent only supplies layout params.
    // When attachToParent is true, addView attaches the tab and parent must be non-null.
    View root = inflater.inflate(R.layout.view_recommend_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendTabBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn, so a break leaves it pointing at the missing view.
    int id;
    // The first missing child ends the search. For example, with both icons present but
    // parent_view absent, id stays R.id.parent_view and txt_title is never looked up.
    missingId: {
      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.parent_view;
      // Despite its name, this is a descendant of the root found by id, not the root's parent.
      LinearLayoutCompat parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewRecommendTabBinding((FrameLayout) rootView, ivLeftIcon, ivRightIcon,
          parentView, txtTitle);
    }
    // Resolves the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
