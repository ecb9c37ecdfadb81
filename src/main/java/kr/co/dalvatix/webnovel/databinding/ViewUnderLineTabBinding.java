/*
 * Wraps the view_under_line_tab layout: a FrameLayout root with a dot image, a tab container, a
 * title TextView and a bar view. Either inflate overload inflates the layout detached, optionally
 * adds it to the parent, and binds the result. bind requires every child id to be present, checks
 * them in field order, and throws for the first one that is absent. Lookups and field types are
 * identical to ViewUnderLineNewTabBinding, differing only in the layout they read.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewUnderLineTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final LinearLayoutCompat layoutTab;

  @NonNull
  public final TextView txtTabTitle;

  /**
   * Plain View type: the lookup accepts whatever view class carries the view_tab_bar id.
   */
  @NonNull
  public final View viewTabBar;

  private ViewUnderLineTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgDot, @NonNull LinearLayoutCompat layoutTab,
      @NonNull TextView txtTabTitle, @NonNull View viewTabBar) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.layoutTab = layoutTab;
    this.txtTabTitle = txtTabTitle;
    this.viewTabBar = viewTabBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnderLineTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnderLineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than the parent, which
    // bind depends on.
    View root = inflater.inflate(R.layout.view_under_line_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnderLineTabBinding bind(@NonNull View rootView) {
    // Names the failing view: it is assigned before each lookup and read after the block.
    int id;
    // A break from this labeled block skips the return and reaches the exception.
    missingId: {
      id = R.id.img_dot;
      AppCompatImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayoutCompat layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.txt_tab_title;
      TextView txtTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_bar;
      View viewTabBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout.
      return new ViewUnderLineTabBinding((FrameLayout) rootView, imgDot, layoutTab, txtTabTitle,
          viewTabBar);
    }
    // For example, absence of layout_tab yields a "package:id/layout_tab" name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
