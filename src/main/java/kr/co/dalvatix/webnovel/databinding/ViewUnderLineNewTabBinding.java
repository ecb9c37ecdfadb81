/*
 * Wraps the view_under_line_new_tab layout: a FrameLayout root holding a dot image, a tab
 * container, a title TextView and a bar view. inflate always inflates detached, optionally adds
 * the root to the parent, and then passes it to bind. bind resolves each id in turn and throws on
 * the first one it cannot find. Its ids and field types match ViewUnderLineTabBinding, but it
 * reads view_under_line_new_tab.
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

public final class ViewUnderLineNewTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final LinearLayoutCompat layoutTab;

  @NonNull
  public final TextView txtTabTitle;

  /**
   * Typed as plain View, so any view class carrying view_tab_bar satisfies the lookup.
   */
  @NonNull
  public final View viewTabBar;

  /**
   * Reached only from bind once all four children are found, so none of the fields is null.
   */
  private ViewUnderLineNewTabBinding(@NonNull FrameLayout rootView,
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
  public static ViewUnderLineNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnderLineNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself. That root is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.view_under_line_new_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnderLineNewTabBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, which is the missing one after a break.
    int id;
    // Labeled block: a null lookup breaks to the shared throw instead of returning.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new ViewUnderLineNewTabBinding((FrameLayout) rootView, imgDot, layoutTab, txtTabTitle,
          viewTabBar);
    }
    // For example, a missing img_dot produces a message ending in the "package:id/img_dot"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
