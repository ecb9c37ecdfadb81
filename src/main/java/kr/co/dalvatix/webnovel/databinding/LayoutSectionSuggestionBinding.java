/*
 * Binds the suggestion section layout: a ConstraintLayout root, a nested section-title binding, a
 * nested tooltip binding and a RecyclerView. inflate passes the new root to bind. bind reuses the
 * root as flSectionTitle and then looks up the two included layouts and the list in order. A
 * missing child throws with its ID.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, set from the root itself in bind rather than from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout flSectionTitle;

  @NonNull
  public final LayoutSectionTitleBinding layoutSectionTitle;

  /**
   * A nested binding over the included tooltip layout, so its views are reached through this
   * field's own fields.
   */
  @NonNull
  public final ViewToolTipBinding llTooltip;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSectionSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flSectionTitle,
      @NonNull LayoutSectionTitleBinding layoutSectionTitle, @NonNull ViewToolTipBinding llTooltip,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flSectionTitle = flSectionTitle;
    this.layoutSectionTitle = layoutSectionTitle;
    this.llTooltip = llTooltip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_section_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSuggestionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // No ID lookup happens here, so this step cannot report a missing view; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException before id is ever assigned.
      ConstraintLayout flSectionTitle = (ConstraintLayout) rootView;

      View layoutSectionTitle;
      id = R.id.layout_section_title;
      layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The title layout is wrapped by LayoutSectionTitleBinding, whose own bind also requires all
      // of its children, so a failure inside that layout is reported from that nested bind.
      LayoutSectionTitleBinding binding_layoutSectionTitle = LayoutSectionTitleBinding.bind(layoutSectionTitle);

      View llTooltip;
      id = R.id.ll_tooltip;
      llTooltip = ViewBindings.findChildViewById(rootView, id);
      if (llTooltip == null) {
        break missingId;
      }
      // The tooltip is bound only after the title has bound, so with both includes absent the
      // exception names layout_section_title.
      ViewToolTipBinding binding_llTooltip = ViewToolTipBinding.bind(llTooltip);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and flSectionTitle
      // end up as the same reference.
      return new LayoutSectionSuggestionBinding((ConstraintLayout) rootView, flSectionTitle,
          binding_layoutSectionTitle, binding_llTooltip, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
