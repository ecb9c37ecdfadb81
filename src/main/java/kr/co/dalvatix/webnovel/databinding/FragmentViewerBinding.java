/*
 * Exposes the seven views of the fragment_viewer layout, plus its RelativeLayout root, as final
 * typed fields. inflate turns the layout resource into a view tree and hands the root to bind.
 * bind resolves each id under that root in a fixed order and stops at the first one not found;
 * otherwise it builds the binding through the private constructor. Callers may also call bind
 * directly on a view tree inflated elsewhere, as long as it holds all seven ids and its root is a
 * RelativeLayout.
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

public final class FragmentViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot and held privately, so the root is reached only through that accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final RelativeLayout layoutSlideCheck;

  @NonNull
  public final AppCompatTextView textViewSlideCheck;

  @NonNull
  public final AppCompatTextView textViewSlideMulti;

  @NonNull
  public final AppCompatTextView textViewSlideSingle;

  /**
   * Declared as RecyclerViewEmptyDataView, so the view under view_empty must be that class or a
   * subclass. Otherwise bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final RecyclerViewEmptyDataView viewEmpty;

  @NonNull
  public final ViewPager2 viewerViewPager;

  /**
   * Only bind calls this, after every view has been found.
   */
  private FragmentViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull RelativeLayout layoutSlideCheck,
      @NonNull AppCompatTextView textViewSlideCheck, @NonNull AppCompatTextView textViewSlideMulti,
      @NonNull AppCompatTextView textViewSlideSingle,
      @NonNull RecyclerViewEmptyDataView viewEmpty, @NonNull ViewPager2 viewerViewPager) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.layoutSlideCheck = layoutSlideCheck;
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
  public static FragmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs.
    // When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_viewer, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id pointing at the lookup that
      // failed. For example, a missing layout_slide_check breaks out with id equal to
      // R.id.layout_slide_check, and the remaining five lookups never run.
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

      // The RelativeLayout cast applies to the root passed in, not to any child. It throws
      // ClassCastException if that root is some other view class.
      return new FragmentViewerBinding((RelativeLayout) rootView, fragmentRecyclerView,
          layoutSlideCheck, textViewSlideCheck, textViewSlideMulti, textViewSlideSingle, viewEmpty,
          viewerViewPager);
    }
    // Turns the numeric id into its resource name, so the message shows a layout id rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
