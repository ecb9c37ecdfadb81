/*
 * Typed access to a keyword section: a LinearLayoutCompat root with a ChipGroup and an
 * AppCompatTextView. Both inflate overloads inflate the layout, optionally attach it, and hand the
 * root to bind. bind resolves chip_group and then txt_title, returning a binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionContentsKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutSectionContentsKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; the view is not
    // attached at this step.
    View root = inflater.inflate(R.layout.layout_section_contents_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsKeywordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the shared throw below reports the view that was
    // actually missing. For example, if chip_group is absent, txt_title is not searched at all.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with both children found; the root must be a LinearLayoutCompat or the cast
      // throws.
      return new LayoutSectionContentsKeywordBinding((LinearLayoutCompat) rootView, chipGroup,
          txtTitle);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
