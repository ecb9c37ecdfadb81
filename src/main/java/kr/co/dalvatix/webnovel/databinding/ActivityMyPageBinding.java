/*
 * Wraps the activity_my_page layout in typed references to its 33 child views: ButtonMyMenu
 * entries, LinearLayoutCompat and FrameLayout containers, images, text views, a progress bar, an
 * empty-data view and an included toolbar. inflate builds the layout without attaching it during
 * inflation and passes the root to bind. bind looks up every child by id in a fixed order. It
 * stops at the first one not found and throws with that id's resource name, so a binding is built
 * only when all of them exist under a ConstraintLayout root.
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
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonMyMenu;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonNormalIcon18;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundSection;

/**
 * All references are final and set once in the constructor, so the binding never points at views
 * from another tree; re-inflating the layout needs a new binding.
 */
public final class ActivityMyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonMyMenu btnAlarm;

  /**
   * btnCamera, btnLogin and btnLogout are held as FrameLayout, so only FrameLayout's API is
   * available on them, not a button type's.
   */
  @NonNull
  public final FrameLayout btnCamera;

  @NonNull
  public final ButtonMyMenu btnCenter;

  @NonNull
  public final ButtonMyMenu btnComment;

  /**
   * ButtonNormalIcon18 and the other app component classes must match the views in the layout,
   * since each lookup casts to them.
   */
  @NonNull
  public final ButtonNormalIcon18 btnCouponCharge;

  /**
   * Several btn fields, such as this one, are LinearLayoutCompat containers; the btn prefix comes
   * from the id, not from the view type.
   */
  @NonNull
  public final LinearLayoutCompat btnCouponList;

  @NonNull
  public final ButtonMyMenu btnEvent;

  @NonNull
  public final LinearLayoutCompat btnGradeInfo;

  @NonNull
  public final FrameLayout btnLogin;

  @NonNull
  public final FrameLayout btnLogout;

  /**
   * btnModify is an AppCompatImageView; the field type follows the layout's view class, not its
   * name.
   */
  @NonNull
  public final AppCompatImageView btnModify;

  @NonNull
  public final LinearLayoutCompat btnMoveOwn;

  @NonNull
  public final LinearLayoutCompat btnMoveRent;

  @NonNull
  public final LinearLayoutCompat btnMyCouponArea;

  @NonNull
  public final ButtonMyMenu btnSetting;

  /**
   * This field is bound from the id btn_Shortcuts, with a capital S; the field name is the
   * camel-cased form of that id.
   */
  @NonNull
  public final ButtonMyMenu btnShortcuts;

  @NonNull
  public final ButtonRoundSection btnUserCertification;

  @NonNull
  public final ButtonMyMenu btnWriterHome;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivUserBadge;

  /**
   * This is a nested ConstraintLayout inside the root and a separate view from the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutUserGrade;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final LinearLayoutCompat llNonLogin;

  @NonNull
  public final LinearLayoutCompat llUserCertification;

  @NonNull
  public final LinearLayoutCompat llUserVoucher;

  /**
   * This binding never changes any view's state; it only holds references, so showing or hiding
   * views such as this progress bar is up to the code using it.
   */
  @NonNull
  public final BPProgressBar progressBar;

  /**
   * This is the only nested binding here. The included toolbar view is wrapped by
   * LayoutToolbarSubBinding in bind, so its children are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  @NonNull
  public final AppCompatTextView txtNickName;

  @NonNull
  public final AppCompatTextView txtRoundTabTitle;

  @NonNull
  public final AppCompatTextView txtUserCoupon;

  @NonNull
  public final AppCompatTextView txtUserVoucherOwner;

  @NonNull
  public final AppCompatTextView txtUserVoucherRent;

  @NonNull
  public final RecyclerViewEmptyDataView viewEmpty;

  /**
   * Takes the 33 children in the same order as the fields; it is private, so instances come only
   * from bind.
   */
  private ActivityMyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonMyMenu btnAlarm, @NonNull FrameLayout btnCamera,
      @NonNull ButtonMyMenu btnCenter, @NonNull ButtonMyMenu btnComment,
      @NonNull ButtonNormalIcon18 btnCouponCharge, @NonNull LinearLayoutCompat btnCouponList,
      @NonNull ButtonMyMenu btnEvent, @NonNull LinearLayoutCompat btnGradeInfo,
      @NonNull FrameLayout btnLogin, @NonNull FrameLayout btnLogout,
      @NonNull AppCompatImageView btnModify, @NonNull LinearLayoutCompat btnMoveOwn,
      @NonNull LinearLayoutCompat btnMoveRent, @NonNull LinearLayoutCompat btnMyCouponArea,
      @NonNull ButtonMyMenu btnSetting, @NonNull ButtonMyMenu btnShortcuts,
      @NonNull ButtonRoundSection btnUserCertification, @NonNull ButtonMyMenu btnWriterHome,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivUserBadge,
      @NonNull ConstraintLayout layoutUserGrade, @NonNull LinearLayoutCompat llLogin,
      @NonNull LinearLayoutCompat llNonLogin, @NonNull LinearLayoutCompat llUserCertification,
      @NonNull LinearLayoutCompat llUserVoucher, @NonNull BPProgressBar progressBar,
      @NonNull LayoutToolbarSubBinding toolbarSub, @NonNull AppCompatTextView txtNickName,
      @NonNull AppCompatTextView txtRoundTabTitle, @NonNull AppCompatTextView txtUserCoupon,
      @NonNull AppCompatTextView txtUserVoucherOwner, @NonNull AppCompatTextView txtUserVoucherRent,
      @NonNull RecyclerViewEmptyDataView viewEmpty) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnCamera = btnCamera;
    this.btnCenter = btnCenter;
    this.btnComment = btnComment;
    this.btnCouponCharge = btnCouponCharge;
    this.btnCouponList = btnCouponList;
    this.btnEvent = btnEvent;
    this.btnGradeInfo = btnGradeInfo;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnModify = btnModify;
    this.btnMoveOwn = btnMoveOwn;
    this.btnMoveRent = btnMoveRent;
    this.btnMyCouponArea = btnMyCouponArea;
    this.btnSetting = btnSetting;
    this.btnShortcuts = btnShortcuts;
    this.btnUserCertification = btnUserCertification;
    this.btnWriterHome = btnWriterHome;
    this.ivProfile = ivProfile;
    this.ivUserBadge = ivUserBadge;
    this.layoutUserGrade = layoutUserGrade;
    this.llLogin = llLogin;
    this.llNonLogin = llNonLogin;
    this.llUserCertification = llUserCertification;
    this.llUserVoucher = llUserVoucher;
    this.progressBar = progressBar;
    this.toolbarSub = toolbarSub;
    this.txtNickName = txtNickName;
    this.txtRoundTabTitle = txtRoundTabTitle;
    this.txtUserCoupon = txtUserCoupon;
    this.txtUserVoucherOwner = txtUserVoucherOwner;
    this.txtUserVoucherRent = txtUserVoucherRent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets inflation build layout params for it without adding the view.
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing any child fails here just as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityMyPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure, so when several views are missing
    // only the earliest in this sequence is reported. For example, with btn_center and view_empty
    // both absent, the error names btn_center.
    missingId: {
      id = R.id.btn_alarm;
      // findChildViewById returns the view cast to the local's type, so a view of a different
      // class under this id throws ClassCastException here instead of a missing-view error.
      ButtonMyMenu btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      FrameLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_center;
      ButtonMyMenu btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      ButtonMyMenu btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_coupon_charge;
      ButtonNormalIcon18 btnCouponCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponCharge == null) {
        break missingId;
      }

      id = R.id.btn_coupon_list;
      LinearLayoutCompat btnCouponList = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponList == null) {
        break missingId;
      }

      id = R.id.btn_event;
      ButtonMyMenu btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.btn_grade_info;
      LinearLayoutCompat btnGradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGradeInfo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      FrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      FrameLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      AppCompatImageView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_move_own;
      LinearLayoutCompat btnMoveOwn = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveOwn == null) {
        break missingId;
      }

      id = R.id.btn_move_rent;
      LinearLayoutCompat btnMoveRent = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveRent == null) {
        break missingId;
      }

      id = R.id.btn_my_coupon_area;
      LinearLayoutCompat btnMyCouponArea = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCouponArea == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ButtonMyMenu btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_Shortcuts;
      ButtonMyMenu btnShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcuts == null) {
        break missingId;
      }

      id = R.id.btn_user_certification;
      ButtonRoundSection btnUserCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnUserCertification == null) {
        break missingId;
      }

      id = R.id.btn_writer_home;
      ButtonMyMenu btnWriterHome = ViewBindings.findChildViewById(rootView, id);
      if (btnWriterHome == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_user_badge;
      AppCompatImageView ivUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBadge == null) {
        break missingId;
      }

      id = R.id.layout_user_grade;
      ConstraintLayout layoutUserGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserGrade == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayoutCompat llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_non_login;
      LinearLayoutCompat llNonLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNonLogin == null) {
        break missingId;
      }

      id = R.id.ll_user_certification;
      LinearLayoutCompat llUserCertification = ViewBindings.findChildViewById(rootView, id);
      if (llUserCertification == null) {
        break missingId;
      }

      id = R.id.ll_user_voucher;
      LinearLayoutCompat llUserVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llUserVoucher == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      // The toolbar is held as a plain View first because the included layout's root is bound
      // separately below.
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // The nested bind runs before txt_nick_name and the later ids are looked up, so it sees the
      // toolbar even if a later lookup then fails and no binding is returned.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      id = R.id.txt_nick_name;
      AppCompatTextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.txt_round_tab_title;
      AppCompatTextView txtRoundTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundTabTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_coupon;
      AppCompatTextView txtUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCoupon == null) {
        break missingId;
      }

      id = R.id.txt_user_voucher_owner;
      AppCompatTextView txtUserVoucherOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtUserVoucherOwner == null) {
        break missingId;
      }

      id = R.id.txt_user_voucher_rent;
      AppCompatTextView txtUserVoucherRent = ViewBindings.findChildViewById(rootView, id);
      if (txtUserVoucherRent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      RecyclerViewEmptyDataView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // This is reached only when all 33 lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMyPageBinding((ConstraintLayout) rootView, btnAlarm, btnCamera, btnCenter,
          btnComment, btnCouponCharge, btnCouponList, btnEvent, btnGradeInfo, btnLogin, btnLogout,
          btnModify, btnMoveOwn, btnMoveRent, btnMyCouponArea, btnSetting, btnShortcuts,
          btnUserCertification, btnWriterHome, ivProfile, ivUserBadge, layoutUserGrade, llLogin,
          llNonLogin, llUserCertification, llUserVoucher, progressBar, binding_toolbarSub,
          txtNickName, txtRoundTabTitle, txtUserCoupon, txtUserVoucherOwner, txtUserVoucherRent,
          viewEmpty);
    }
    // Example: if every view up to progress_bar is found but toolbar_sub is not, id is
    // R.id.toolbar_sub and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
