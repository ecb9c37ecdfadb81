/*
 * Binds the view_empty_suggestion layout, a ConstraintLayout containing two included sections, and
 * exposes each section as its own nested binding rather than as a plain view. bind finds each
 * include's root view by id and delegates to that section's bind method. The result gives callers
 * a typed path into both sections from a single root.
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

import kr.co.dalvatix.webnovel.R;

public final class ViewEmptySuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSectionSuggestionBinding sectionSuggestion;

  @NonNull
  public final LayoutSectionEmptyDataBinding viewEmptyData;

  private ViewEmptySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSectionSuggestionBinding sectionSuggestion,
      @NonNull LayoutSectionEmptyDataBinding viewEmptyData) {
    this.rootView = rootView;
    this.sectionSuggestion = sectionSuggestion;
    this.viewEmptyData = viewEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation; attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_empty_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptySuggestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.section_suggestion;
      View sectionSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (sectionSuggestion == null) {
        break missingId;
      }
      // This nested bind runs before view_empty_data is looked up, so any exception it throws
      // comes first, even if view_empty_data is also missing.
      LayoutSectionSuggestionBinding binding_sectionSuggestion = LayoutSectionSuggestionBinding.bind(sectionSuggestion);

      id = R.id.view_empty_data;
      View viewEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyData == null) {
        break missingId;
      }
      LayoutSectionEmptyDataBinding binding_viewEmptyData = LayoutSectionEmptyDataBinding.bind(viewEmptyData);

      // Requires a ConstraintLayout root; any other root type throws a ClassCastException.
      return new ViewEmptySuggestionBinding((ConstraintLayout) rootView, binding_sectionSuggestion,
          binding_viewEmptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
