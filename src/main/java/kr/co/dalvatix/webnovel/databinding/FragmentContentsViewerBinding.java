/*
 * Binds the fragment_contents_viewer layout into final fields. Its RelativeLayout root holds a
 * recycler view, a ViewPager2, two ViewerNestedScrollableHost containers, a RelativeLayout
 * slide-check area, three text views and an empty-state view. The inflate overloads create the
 * tree and hand its root to bind. bind resolves nine ids in a fixed order and returns a binding
 * only if every one exists, otherwise throwing with the name of the first missing id. Unlike the
 * other bindings here, its root and getRoot type is RelativeLayout, so the layout's root element
 * must be one.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;
import kr.co.dalvatix.webnovel.ui.component.ViewerNestedScrollableHost;

public final class FragmentContentsViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final RelativeLayout layoutSlideCheck;

  /**
   * Both host fields share the ViewerNestedScrollableHost type but are bound from distinct ids,
   * nested_scroll_host and nested_view_pager_host. Swapping those ids in the layout would swap
   * these fields without any error.
   */
  @NonNull
  public final ViewerNestedScrollableHost nestedScrollHost;

  @NonNull
  public final ViewerNestedScrollableHost nestedViewPagerHost;

  @NonNull
  public final AppCompatTextView textViewSlideCheck;

  @NonNull
  public final AppCompatTextView textViewSlideMulti;

  @NonNull
  public final AppCompatTextView textViewSlideSingle;

  @NonNull
  public final RecyclerViewEmptyDataView viewEmpty;

  @NonNull
  public final ViewPager2 viewerViewPager;

  private FragmentContentsViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull RelativeLayout layoutSlideCheck,
      @NonNull ViewerNestedScrollableHost nestedScrollHost,
      @NonNull ViewerNestedScrollableHost nestedViewPagerHost,
      @NonNull AppCompatTextView textViewSlideCheck, @NonNull AppCompatTextView textViewSlideMulti,
      @NonNull AppCompatTextView textViewSlideSingle,
      @NonNull RecyclerViewEmptyDataView viewEmpty, @NonNull ViewPager2 viewerViewPager) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layoutSlideCheck = layoutSlideCheck;
    this.nestedScrollHost = nestedScrollHost;
    this.nestedViewPagerHost = nestedViewPagerHost;
    this.textViewSlideCheck = textViewSlideCheck;
    this.textViewSlideMulti = textViewSlideMulti;
    this.textViewSlideSingle = textViewSlideSingle;
    this.viewEmpty = viewEmpty;
    this.viewerViewPager = viewerViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root yield no layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so inflate returns the layout root for bind. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contents_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // The nine lookups run in this order. With view_empty and viewer_view_pager both absent,
      // view_empty is reached first and named in the exception.
      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_slide_check;
      RelativeLayout layoutSlideCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideCheck == null) {
        break missingId;
      }

      id = R.id.nested_scroll_host;
      ViewerNestedScrollableHost nestedScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollHost == null) {
        break missingId;
      }

      id = R.id.nested_view_pager_host;
      ViewerNestedScrollableHost nestedViewPagerHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedViewPagerHost == null) {
        break missingId;
      }

      // The three slide text views are resolved one by one, so each needs its own id in the layout
      // even though they share a type.
      id = R.id.text_view_slide_check;
      AppCompatTextView textViewSlideCheck = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlideCheck == null) {
        break missingId;
      }

      id = R.id.text_view_slide_multi;
      AppCompatTextView textViewSlideMulti = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlideMulti == null) {
        break missingId;
      }

      id = R.id.text_view_slide_single;
      AppCompatTextView textViewSlideSingle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlideSingle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      RecyclerViewEmptyDataView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewer_view_pager;
      ViewPager2 viewerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewerViewPager == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws a ClassCastException if the layout root is some other
      // type, even when all nine children were found.
      return new FragmentContentsViewerBinding((RelativeLayout) rootView, fragmentRecyclerView,
          layoutSlideCheck, nestedScrollHost, nestedViewPagerHost, textViewSlideCheck,
          textViewSlideMulti, textViewSlideSingle, viewEmpty, viewerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
