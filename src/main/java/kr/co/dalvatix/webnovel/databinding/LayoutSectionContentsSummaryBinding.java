/*
 * Exposes the views of a summary section: a LinearLayoutCompat root with a FrameLayout, an
 * AppCompatImageView, a nested LinearLayoutCompat and two AppCompatTextView fields. Inflation and
 * direct binding both end in bind, which looks up the five children in a fixed order. It
 * constructs the binding only after every one is found, so all public fields are non-null. The
 * first absent child aborts the lookup, and its resource name goes into a NullPointerException.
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

public final class LayoutSectionContentsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnMore;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat layoutSummary;

  @NonNull
  public final AppCompatTextView txtSummary;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutSectionContentsSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnMore, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat layoutSummary, @NonNull AppCompatTextView txtSummary,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivMore = ivMore;
    this.layoutSummary = layoutSummary;
    this.txtSummary = txtSummary;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is left to the explicit addView, so the
    // returned root is always this layout.
    View root = inflater.inflate(R.layout.layout_section_contents_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_more, iv_more, layout_summary, txt_summary, txt_title. Because id is set
    // before each search, a failure reports the first missing view; for example, a missing iv_more
    // is reported even if txt_title is also absent.
    missingId: {
      id = R.id.btn_more;
      // ViewBindings.findChildViewById calls findViewById on each direct child of the root, so the
      // views may sit at any depth below the root, and the root's own id is not matched.
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayoutCompat layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.txt_summary;
      AppCompatTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast requires the top-level element of layout_section_contents_summary to be a
      // LinearLayoutCompat.
      return new LayoutSectionContentsSummaryBinding((LinearLayoutCompat) rootView, btnMore, ivMore,
          layoutSummary, txtSummary, txtTitle);
    }
    // The name is resolved through the root view's Resources, giving its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
