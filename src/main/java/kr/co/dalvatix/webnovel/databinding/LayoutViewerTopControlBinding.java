/*
 * Binds the viewer's top settings panel. inflate builds R.layout.layout_viewer_top_control and
 * hands the root to bind, which resolves 28 child views beneath it before calling the private
 * constructor. Those views are eleven AppCompatTextView views, thirteen FrameLayouts (three
 * minus/plus pairs and seven numbered theme tiles), three LinearLayoutCompat views and one image
 * view. If any one id is absent, bind throws before a binding exists, so callers can read every
 * public field without null checks. The class only holds references: it attaches no listeners,
 * sets no text or visibility and keeps no other state.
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

public final class LayoutViewerTopControlBinding implements ViewBinding {
  /**
   * Same view that bind received and cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of three AppCompatTextView font buttons, with btnFontNanum and btnFontYesMyoungjor. The
   * binding records no selection among them.
   */
  @NonNull
  public final AppCompatTextView btnFontMyoungjor;

  @NonNull
  public final AppCompatTextView btnFontNanum;

  /**
   * FrameLayout steppers come in minus/plus pairs for font size, line size and margin. The
   * matching txt...Active text views are separate fields, and nothing here links a pair to its
   * text view.
   */
  @NonNull
  public final FrameLayout btnFontSizeMinus;

  @NonNull
  public final FrameLayout btnFontSizePlus;

  @NonNull
  public final AppCompatTextView btnFontYesMyoungjor;

  @NonNull
  public final FrameLayout btnLineSizeMinus;

  @NonNull
  public final FrameLayout btnLineSizePlus;

  @NonNull
  public final FrameLayout btnMarginMinus;

  @NonNull
  public final FrameLayout btnMarginPlus;

  @NonNull
  public final AppCompatTextView btnNovelModeScroll;

  @NonNull
  public final AppCompatTextView btnNovelModeSlide;

  /**
   * Typed as LinearLayoutCompat rather than a text or frame view like the other btn fields, so it
   * can only be treated as a container through this reference.
   */
  @NonNull
  public final LinearLayoutCompat btnSettingInitial;

  /**
   * First of five numbered theme FrameLayouts, 01 to 05, each a separate field rather than an
   * array.
   */
  @NonNull
  public final FrameLayout btnTheme01;

  @NonNull
  public final FrameLayout btnTheme02;

  @NonNull
  public final FrameLayout btnTheme03;

  @NonNull
  public final FrameLayout btnTheme04;

  @NonNull
  public final FrameLayout btnTheme05;

  @NonNull
  public final AppCompatTextView btnToonModeReverse;

  @NonNull
  public final AppCompatTextView btnToonModeScroll;

  @NonNull
  public final AppCompatTextView btnToonModeSlide;

  /**
   * The toon theme set has only numbers 01 and 03 and no btnToonTheme02 field, so code that walks
   * these by index must not assume a contiguous range.
   */
  @NonNull
  public final FrameLayout btnToonTheme01;

  @NonNull
  public final FrameLayout btnToonTheme03;

  @NonNull
  public final AppCompatImageView icHomeIndicator;

  /**
   * Two separate LinearLayoutCompat groups. The binding holds both and sets no visibility on
   * either, so any switching between them has to go through these references.
   */
  @NonNull
  public final LinearLayoutCompat layoutNovelTopControl;

  @NonNull
  public final LinearLayoutCompat layoutToonTopControl;

  /**
   * Three AppCompatTextView fields, one per stepper pair; the binding sets no text on them.
   */
  @NonNull
  public final AppCompatTextView txtFontSizeActive;

  @NonNull
  public final AppCompatTextView txtLineSizeActive;

  @NonNull
  public final AppCompatTextView txtMarginActive;

  /**
   * Argument order matches the field order and the single call in bind. Many parameters share a
   * type, so swapping two would still compile; any reordering must change both sides together.
   */
  private LayoutViewerTopControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFontMyoungjor, @NonNull AppCompatTextView btnFontNanum,
      @NonNull FrameLayout btnFontSizeMinus, @NonNull FrameLayout btnFontSizePlus,
      @NonNull AppCompatTextView btnFontYesMyoungjor, @NonNull FrameLayout btnLineSizeMinus,
      @NonNull FrameLayout btnLineSizePlus, @NonNull FrameLayout btnMarginMinus,
      @NonNull FrameLayout btnMarginPlus, @NonNull AppCompatTextView btnNovelModeScroll,
      @NonNull AppCompatTextView btnNovelModeSlide, @NonNull LinearLayoutCompat btnSettingInitial,
      @NonNull FrameLayout btnTheme01, @NonNull FrameLayout btnTheme02,
      @NonNull FrameLayout btnTheme03, @NonNull FrameLayout btnTheme04,
      @NonNull FrameLayout btnTheme05, @NonNull AppCompatTextView btnToonModeReverse,
      @NonNull AppCompatTextView btnToonModeScroll, @NonNull AppCompatTextView btnToonModeSlide,
      @NonNull FrameLayout btnToonTheme01, @NonNull FrameLayout btnToonTheme03,
      @NonNull AppCompatImageView icHomeIndicator,
      @NonNull LinearLayoutCompat layoutNovelTopControl,
      @NonNull LinearLayoutCompat layoutToonTopControl,
      @NonNull AppCompatTextView txtFontSizeActive, @NonNull AppCompatTextView txtLineSizeActive,
      @NonNull AppCompatTextView txtMarginActive) {
    this.rootView = rootView;
    this.btnFontMyoungjor = btnFontMyoungjor;
    this.btnFontNanum = btnFontNanum;
    this.btnFontSizeMinus = btnFontSizeMinus;
    this.btnFontSizePlus = btnFontSizePlus;
    this.btnFontYesMyoungjor = btnFontYesMyoungjor;
    this.btnLineSizeMinus = btnLineSizeMinus;
    this.btnLineSizePlus = btnLineSizePlus;
    this.btnMarginMinus = btnMarginMinus;
    this.btnMarginPlus = btnMarginPlus;
    this.btnNovelModeScroll = btnNovelModeScroll;
    this.btnNovelModeSlide = btnNovelModeSlide;
    this.btnSettingInitial = btnSettingInitial;
    this.btnTheme01 = btnTheme01;
    this.btnTheme02 = btnTheme02;
    this.btnTheme03 = btnTheme03;
    this.btnTheme04 = btnTheme04;
    this.btnTheme05 = btnTheme05;
    this.btnToonModeReverse = btnToonModeReverse;
    this.btnToonModeScroll = btnToonModeScroll;
    this.btnToonModeSlide = btnToonModeSlide;
    this.btnToonTheme01 = btnToonTheme01;
    this.btnToonTheme03 = btnToonTheme03;
    this.icHomeIndicator = icHomeIndicator;
    this.layoutNovelTopControl = layoutNovelTopControl;
    this.layoutToonTopControl = layoutToonTopControl;
    this.txtFontSizeActive = txtFontSizeActive;
    this.txtLineSizeActive = txtLineSizeActive;
    this.txtMarginActive = txtMarginActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerTopControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout parameters have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewerTopControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout parameters, and attaching is done by addView
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_viewer_top_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewerTopControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first missing view. If btn_font_nanum is absent, btnFontMyoungjor is
      // found first, then the chain breaks with id equal to R.id.btn_font_nanum, and none of the
      // 26 later lookups run.
      id = R.id.btn_font_myoungjor;
      AppCompatTextView btnFontMyoungjor = ViewBindings.findChildViewById(rootView, id);
      if (btnFontMyoungjor == null) {
        break missingId;
      }

      id = R.id.btn_font_nanum;
      AppCompatTextView btnFontNanum = ViewBindings.findChildViewById(rootView, id);
      if (btnFontNanum == null) {
        break missingId;
      }

      id = R.id.btn_font_size_minus;
      FrameLayout btnFontSizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSizeMinus == null) {
        break missingId;
      }

      id = R.id.btn_font_size_plus;
      FrameLayout btnFontSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSizePlus == null) {
        break missingId;
      }

      id = R.id.btn_font_yes_myoungjor;
      AppCompatTextView btnFontYesMyoungjor = ViewBindings.findChildViewById(rootView, id);
      if (btnFontYesMyoungjor == null) {
        break missingId;
      }

      id = R.id.btn_line_size_minus;
      FrameLayout btnLineSizeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnLineSizeMinus == null) {
        break missingId;
      }

      id = R.id.btn_line_size_plus;
      FrameLayout btnLineSizePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnLineSizePlus == null) {
        break missingId;
      }

      id = R.id.btn_margin_minus;
      FrameLayout btnMarginMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginMinus == null) {
        break missingId;
      }

      id = R.id.btn_margin_plus;
      FrameLayout btnMarginPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginPlus == null) {
        break missingId;
      }

      id = R.id.btn_novel_mode_scroll;
      AppCompatTextView btnNovelModeScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnNovelModeScroll == null) {
        break missingId;
      }

      id = R.id.btn_novel_mode_slide;
      AppCompatTextView btnNovelModeSlide = ViewBindings.findChildViewById(rootView, id);
      if (btnNovelModeSlide == null) {
        break missingId;
      }

      id = R.id.btn_setting_initial;
      LinearLayoutCompat btnSettingInitial = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingInitial == null) {
        break missingId;
      }

      // The five theme lookups run in numeric order, so when several are missing only the
      // lowest-numbered one is reported.
      id = R.id.btn_theme_01;
      FrameLayout btnTheme01 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme01 == null) {
        break missingId;
      }

      id = R.id.btn_theme_02;
      FrameLayout btnTheme02 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme02 == null) {
        break missingId;
      }

      id = R.id.btn_theme_03;
      FrameLayout btnTheme03 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme03 == null) {
        break missingId;
      }

      id = R.id.btn_theme_04;
      FrameLayout btnTheme04 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme04 == null) {
        break missingId;
      }

      id = R.id.btn_theme_05;
      FrameLayout btnTheme05 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme05 == null) {
        break missingId;
      }

      id = R.id.btn_toon_mode_reverse;
      AppCompatTextView btnToonModeReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnToonModeReverse == null) {
        break missingId;
      }

      id = R.id.btn_toon_mode_scroll;
      AppCompatTextView btnToonModeScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnToonModeScroll == null) {
        break missingId;
      }

      id = R.id.btn_toon_mode_slide;
      AppCompatTextView btnToonModeSlide = ViewBindings.findChildViewById(rootView, id);
      if (btnToonModeSlide == null) {
        break missingId;
      }

      id = R.id.btn_toon_theme_01;
      FrameLayout btnToonTheme01 = ViewBindings.findChildViewById(rootView, id);
      if (btnToonTheme01 == null) {
        break missingId;
      }

      // The lookup jumps from btn_toon_theme_01 to btn_toon_theme_03. A view for 02 would need a
      // new field, a constructor parameter and a lookup here.
      id = R.id.btn_toon_theme_03;
      FrameLayout btnToonTheme03 = ViewBindings.findChildViewById(rootView, id);
      if (btnToonTheme03 == null) {
        break missingId;
      }

      id = R.id.ic_home_indicator;
      AppCompatImageView icHomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icHomeIndicator == null) {
        break missingId;
      }

      id = R.id.layout_novel_top_control;
      LinearLayoutCompat layoutNovelTopControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovelTopControl == null) {
        break missingId;
      }

      id = R.id.layout_toon_top_control;
      LinearLayoutCompat layoutToonTopControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutToonTopControl == null) {
        break missingId;
      }

      id = R.id.txt_font_size_active;
      AppCompatTextView txtFontSizeActive = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSizeActive == null) {
        break missingId;
      }

      id = R.id.txt_line_size_active;
      AppCompatTextView txtLineSizeActive = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSizeActive == null) {
        break missingId;
      }

      id = R.id.txt_margin_active;
      AppCompatTextView txtMarginActive = ViewBindings.findChildViewById(rootView, id);
      if (txtMarginActive == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The cast needs the root to be a
      // ConstraintLayout; otherwise a ClassCastException replaces the missing-view error.
      return new LayoutViewerTopControlBinding((ConstraintLayout) rootView, btnFontMyoungjor,
          btnFontNanum, btnFontSizeMinus, btnFontSizePlus, btnFontYesMyoungjor, btnLineSizeMinus,
          btnLineSizePlus, btnMarginMinus, btnMarginPlus, btnNovelModeScroll, btnNovelModeSlide,
          btnSettingInitial, btnTheme01, btnTheme02, btnTheme03, btnTheme04, btnTheme05,
          btnToonModeReverse, btnToonModeScroll, btnToonModeSlide, btnToonTheme01, btnToonTheme03,
          icHomeIndicator, layoutNovelTopControl, layoutToonTopControl, txtFontSizeActive,
          txtLineSizeActive, txtMarginActive);
    }
    // id holds whichever lookup failed. getResourceName gives its full package:type/name string,
    // for example ending in id/btn_margin_plus when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
