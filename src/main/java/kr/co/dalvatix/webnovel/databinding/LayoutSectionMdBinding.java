/*
 * Binds the MD section layout, a FrameLayout root with a background image, a RecyclerView and a
 * title text. inflate always goes through bind, and bind returns an instance only after finding
 * all three children, so none of the public fields is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionMdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgMdSection;

  @NonNull
  public final RecyclerView rvMdSection;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutSectionMdBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgMdSection, @NonNull RecyclerView rvMdSection,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.bgMdSection = bgMdSection;
    this.rvMdSection = rvMdSection;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to the parent by hand below,
    // so true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_section_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionMdBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave with a single break. id is assigned before
    // each lookup, so it names the view that was not found, e.g. txt_title when the first two are
    // present and txt_title is not.
    missingId: {
      id = R.id.bg_md_section;
      AppCompatImageView bgMdSection = ViewBindings.findChildViewById(rootView, id);
      if (bgMdSection == null) {
        break missingId;
      }

      id = R.id.rv_md_section;
      RecyclerView rvMdSection = ViewBindings.findChildViewById(rootView, id);
      if (rvMdSection == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind is given a root of
      // another class.
      return new LayoutSectionMdBinding((FrameLayout) rootView, bgMdSection, rvMdSection, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
