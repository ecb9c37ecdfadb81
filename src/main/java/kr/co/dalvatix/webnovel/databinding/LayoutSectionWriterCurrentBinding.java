/*
 * Binds the writer-status section layout: a ConstraintLayout root, a nested contents-intro title
 * binding and four genre-count text views. inflate creates the root and passes it to bind. bind
 * binds the included title first and then looks up the four counts in order. If any of them is
 * absent, bind throws with that view's ID instead of returning.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionWriterCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The include under layout_section_title is bound with LayoutSectionContentsIntroTitleBinding
   * here, unlike the other sections, which use a tab-title or section-title binding for the same
   * ID.
   */
  @NonNull
  public final LayoutSectionContentsIntroTitleBinding layoutSectionTitle;

  /**
   * Each of the four count fields is a plain text view, so callers must turn numbers into text
   * before setting them.
   */
  @NonNull
  public final AppCompatTextView txtBlCount;

  @NonNull
  public final AppCompatTextView txtFantasyCount;

  @NonNull
  public final AppCompatTextView txtRomanceCount;

  @NonNull
  public final AppCompatTextView txtRomanceFantasyCount;

  private LayoutSectionWriterCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSectionContentsIntroTitleBinding layoutSectionTitle,
      @NonNull AppCompatTextView txtBlCount, @NonNull AppCompatTextView txtFantasyCount,
      @NonNull AppCompatTextView txtRomanceCount,
      @NonNull AppCompatTextView txtRomanceFantasyCount) {
    this.rootView = rootView;
    this.layoutSectionTitle = layoutSectionTitle;
    this.txtBlCount = txtBlCount;
    this.txtFantasyCount = txtFantasyCount;
    this.txtRomanceCount = txtRomanceCount;
    this.txtRomanceFantasyCount = txtRomanceFantasyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionWriterCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionWriterCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_section_writer_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionWriterCurrentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      View layoutSectionTitle;
      id = R.id.layout_section_title;
      layoutSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionTitle == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included layout, so a failure there surfaces
      // from inside that call before any count view is looked up.
      LayoutSectionContentsIntroTitleBinding binding_layoutSectionTitle = LayoutSectionContentsIntroTitleBinding.bind(layoutSectionTitle);

      // The counts are found in the order bl, fantasy, romance and romance-fantasy, and the first
      // null decides the reported ID.
      id = R.id.txt_bl_count;
      AppCompatTextView txtBlCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBlCount == null) {
        break missingId;
      }

      id = R.id.txt_fantasy_count;
      AppCompatTextView txtFantasyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFantasyCount == null) {
        break missingId;
      }

      id = R.id.txt_romance_count;
      AppCompatTextView txtRomanceCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRomanceCount == null) {
        break missingId;
      }

      id = R.id.txt_romance_fantasy_count;
      AppCompatTextView txtRomanceFantasyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRomanceFantasyCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is the last step and runs only when all five
      // lookups have succeeded.
      return new LayoutSectionWriterCurrentBinding((ConstraintLayout) rootView,
          binding_layoutSectionTitle, txtBlCount, txtFantasyCount, txtRomanceCount,
          txtRomanceFantasyCount);
    }
    // id holds whichever lookup failed; for example, a layout without txt_romance_count but with
    // the other counts reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
