/*
 * Holds eleven child views of a footer section layout under a ConstraintLayout root: a top frame,
 * an arrow icon, three linear containers and six text views. inflate creates the tree detached,
 * optionally adds it to the parent, and passes it to bind. bind walks the ids in a fixed order and
 * builds the binding only when every lookup succeeds; otherwise it throws an exception naming the
 * first absent id. Nothing here changes view state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final LinearLayoutCompat layoutCompInfo;

  @NonNull
  public final LinearLayoutCompat layoutCompInfoTitle;

  @NonNull
  public final LinearLayoutCompat layoutSubInfo;

  @NonNull
  public final AppCompatTextView txtCertify;

  @NonNull
  public final AppCompatTextView txtCopyright;

  @NonNull
  public final AppCompatTextView txtCs;

  @NonNull
  public final AppCompatTextView txtPrivacyTerms;

  @NonNull
  public final AppCompatTextView txtProtectTerms;

  @NonNull
  public final AppCompatTextView txtTerms;

  private LayoutSectionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull AppCompatImageView icArrow,
      @NonNull LinearLayoutCompat layoutCompInfo,
      @NonNull LinearLayoutCompat layoutCompInfoTitle, @NonNull LinearLayoutCompat layoutSubInfo,
      @NonNull AppCompatTextView txtCertify, @NonNull AppCompatTextView txtCopyright,
      @NonNull AppCompatTextView txtCs, @NonNull AppCompatTextView txtPrivacyTerms,
      @NonNull AppCompatTextView txtProtectTerms, @NonNull AppCompatTextView txtTerms) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.icArrow = icArrow;
    this.layoutCompInfo = layoutCompInfo;
    this.layoutCompInfoTitle = layoutCompInfoTitle;
    this.layoutSubInfo = layoutSubInfo;
    this.txtCertify = txtCertify;
    this.txtCopyright = txtCopyright;
    this.txtCs = txtCs;
    this.txtPrivacyTerms = txtPrivacyTerms;
    this.txtProtectTerms = txtProtectTerms;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's own layout attributes are not turned into layout
    // params and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; attachment happens below instead, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. break skips the constructor call and
    // falls through to the error lines, while id still holds the id that failed.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // If fl_top is found but ic_arrow is not, control breaks here and the exception names
      // ic_arrow; later ids are never looked up.
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.layout_comp_info;
      LinearLayoutCompat layoutCompInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompInfo == null) {
        break missingId;
      }

      id = R.id.layout_comp_info_title;
      LinearLayoutCompat layoutCompInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompInfoTitle == null) {
        break missingId;
      }

      id = R.id.layout_sub_info;
      LinearLayoutCompat layoutSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubInfo == null) {
        break missingId;
      }

      id = R.id.txt_certify;
      AppCompatTextView txtCertify = ViewBindings.findChildViewById(rootView, id);
      if (txtCertify == null) {
        break missingId;
      }

      id = R.id.txt_copyright;
      AppCompatTextView txtCopyright = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyright == null) {
        break missingId;
      }

      id = R.id.txt_cs;
      AppCompatTextView txtCs = ViewBindings.findChildViewById(rootView, id);
      if (txtCs == null) {
        break missingId;
      }

      id = R.id.txt_privacy_terms;
      AppCompatTextView txtPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.txt_protect_terms;
      AppCompatTextView txtProtectTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtProtectTerms == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eleven views exist and the binding can
      // be built.
      id = R.id.txt_terms;
      AppCompatTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutSectionFooterBinding((ConstraintLayout) rootView, flTop, icArrow,
          layoutCompInfo, layoutCompInfoTitle, layoutSubInfo, txtCertify, txtCopyright, txtCs,
          txtPrivacyTerms, txtProtectTerms, txtTerms);
    }
    // getResourceName turns the stored integer id into its full resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
