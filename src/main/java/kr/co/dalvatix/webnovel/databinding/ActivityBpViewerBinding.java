/*
 * Turns the activity_bp_viewer layout into one object of typed view references. Either inflate
 * method builds the view tree from that layout and passes its root to bind. bind looks up each
 * required child by ID in a fixed order and hands them all to the private constructor. The first
 * absent ID ends bind with a NullPointerException that names it, so a binding that is returned has
 * every field filled. The included toolbar is held as its own LayoutToolbarViewerBinding rather
 * than as a raw view, and the root must be a FrameLayout.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListView;
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView;

/**
 * Every field is final and set once in the constructor, so the references point at the same views
 * for as long as the binding is kept. Callers reach child views through the public fields and the
 * root through getRoot.
 */
public final class ActivityBpViewerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomControlBox;

  @NonNull
  public final FrameLayout btnFirstMove;

  @NonNull
  public final LinearLayoutCompat btnViewAuto;

  @NonNull
  public final LinearLayoutCompat btnViewComment;

  @NonNull
  public final LinearLayoutCompat btnViewImage;

  @NonNull
  public final LinearLayoutCompat btnViewLet;

  @NonNull
  public final LinearLayoutCompat btnViewRight;

  @NonNull
  public final DisconnectedNetworkView disconnectedView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivViewAuto;

  @NonNull
  public final AppCompatImageView ivViewComment;

  @NonNull
  public final AppCompatImageView ivViewImage;

  @NonNull
  public final AppCompatImageView ivViewImageSwitch;

  @NonNull
  public final AppCompatImageView ivViewLeft;

  @NonNull
  public final AppCompatImageView ivViewRight;

  @NonNull
  public final AppCompatImageView ivViewRunSwitch;

  @NonNull
  public final LinearLayoutCompat layoutTopControlBox;

  @NonNull
  public final ConstraintLayout layoutViewMove;

  @NonNull
  public final LinearLayoutCompat parentView;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Holds a nested binding over the included toolbar layout, so the toolbar's own child views are
   * reached through that object's fields instead of a second lookup.
   */
  @NonNull
  public final LayoutToolbarViewerBinding toolbarViewer;

  @NonNull
  public final AppCompatTextView txtCommentCount;

  @NonNull
  public final AppCompatTextView txtReadRate;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewerTopListView viewTopList;

  @NonNull
  public final ViewerTopSettingView viewTopSetting;

  @NonNull
  public final ViewPager2 viewerPager;

  /**
   * Private, so instances come only from bind, which supplies each argument only after confirming
   * it was found. Arguments map to fields one to one, in the same order.
   */
  private ActivityBpViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomControlBox, @NonNull FrameLayout btnFirstMove,
      @NonNull LinearLayoutCompat btnViewAuto, @NonNull LinearLayoutCompat btnViewComment,
      @NonNull LinearLayoutCompat btnViewImage, @NonNull LinearLayoutCompat btnViewLet,
      @NonNull LinearLayoutCompat btnViewRight, @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivViewAuto,
      @NonNull AppCompatImageView ivViewComment, @NonNull AppCompatImageView ivViewImage,
      @NonNull AppCompatImageView ivViewImageSwitch, @NonNull AppCompatImageView ivViewLeft,
      @NonNull AppCompatImageView ivViewRight, @NonNull AppCompatImageView ivViewRunSwitch,
      @NonNull LinearLayoutCompat layoutTopControlBox,
      @NonNull ConstraintLayout layoutViewMove, @NonNull LinearLayoutCompat parentView,
      @NonNull AppCompatSeekBar seekbar, @NonNull LayoutToolbarViewerBinding toolbarViewer,
      @NonNull AppCompatTextView txtCommentCount, @NonNull AppCompatTextView txtReadRate,
      @NonNull AppCompatTextView txtTitle, @NonNull ViewerTopListView viewTopList,
      @NonNull ViewerTopSettingView viewTopSetting, @NonNull ViewPager2 viewerPager) {
    this.rootView = rootView;
    this.bottomControlBox = bottomControlBox;
    this.btnFirstMove = btnFirstMove;
    this.btnViewAuto = btnViewAuto;
    this.btnViewComment = btnViewComment;
    this.btnViewImage = btnViewImage;
    this.btnViewLet = btnViewLet;
    this.btnViewRight = btnViewRight;
    this.disconnectedView = disconnectedView;
    this.ivIcon = ivIcon;
    this.ivViewAuto = ivViewAuto;
    this.ivViewComment = ivViewComment;
    this.ivViewImage = ivViewImage;
    this.ivViewImageSwitch = ivViewImageSwitch;
    this.ivViewLeft = ivViewLeft;
    this.ivViewRight = ivViewRight;
    this.ivViewRunSwitch = ivViewRunSwitch;
    this.layoutTopControlBox = layoutTopControlBox;
    this.layoutViewMove = layoutViewMove;
    this.parentView = parentView;
    this.seekbar = seekbar;
    this.toolbarViewer = toolbarViewer;
    this.txtCommentCount = txtCommentCount;
    this.txtReadRate = txtReadRate;
    this.txtTitle = txtTitle;
    this.viewTopList = viewTopList;
    this.viewTopSetting = viewTopSetting;
    this.viewerPager = viewerPager;
  }

  /**
   * Returns the field set by the constructor, which is the same view that was inflated or passed
   * to bind, without a new lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes from the XML are
   * not turned into layout params until a caller adds it to a container.
   */
  @NonNull
  public static ActivityBpViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's XML attributes.
    // attachToRoot is always false here, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bp_viewer, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a child is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required ID under rootView in the order the fields are declared and fails on the
   * first one that is absent. No view is created here; views are only found.
   */
  @NonNull
  public static ActivityBpViewerBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // Each failed lookup leaves id set to the ID that was not found and breaks out of this block,
    // skipping the return. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.bottom_control_box;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the ID is absent. The result is assigned to the expected type without a check, so a
      // view of another class under this ID would fail with a ClassCastException.
      ConstraintLayout bottomControlBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlBox == null) {
        break missingId;
      }

      id = R.id.btn_first_move;
      FrameLayout btnFirstMove = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstMove == null) {
        break missingId;
      }

      id = R.id.btn_view_auto;
      LinearLayoutCompat btnViewAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAuto == null) {
        break missingId;
      }

      id = R.id.btn_view_comment;
      LinearLayoutCompat btnViewComment = ViewBindings.findChildViewById(rootView, id);
      if (btnViewComment == null) {
        break missingId;
      }

      id = R.id.btn_view_image;
      LinearLayoutCompat btnViewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.btn_view_let;
      LinearLayoutCompat btnViewLet = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLet == null) {
        break missingId;
      }

      id = R.id.btn_view_right;
      LinearLayoutCompat btnViewRight = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRight == null) {
        break missingId;
      }

      id = R.id.disconnected_view;
      DisconnectedNetworkView disconnectedView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_view_auto;
      AppCompatImageView ivViewAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivViewAuto == null) {
        break missingId;
      }

      id = R.id.iv_view_comment;
      AppCompatImageView ivViewComment = ViewBindings.findChildViewById(rootView, id);
      if (ivViewComment == null) {
        break missingId;
      }

      id = R.id.iv_view_image;
      AppCompatImageView ivViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImage == null) {
        break missingId;
      }

      id = R.id.iv_view_image_switch;
      AppCompatImageView ivViewImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_view_left;
      AppCompatImageView ivViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivViewLeft == null) {
        break missingId;
      }

      id = R.id.iv_view_right;
      AppCompatImageView ivViewRight = ViewBindings.findChildViewById(rootView, id);
      if (ivViewRight == null) {
        break missingId;
      }

      id = R.id.iv_view_run_switch;
      AppCompatImageView ivViewRunSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivViewRunSwitch == null) {
        break missingId;
      }

      id = R.id.layout_top_control_box;
      LinearLayoutCompat layoutTopControlBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopControlBox == null) {
        break missingId;
      }

      id = R.id.layout_view_move;
      ConstraintLayout layoutViewMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMove == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayoutCompat parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.toolbar_viewer;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are bound on the next step.
      View toolbarViewer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewer == null) {
        break missingId;
      }
      // Wraps the included root in its own binding right after it is found. This binding object,
      // not the raw view, is what the constructor stores.
      LayoutToolbarViewerBinding binding_toolbarViewer = LayoutToolbarViewerBinding.bind(toolbarViewer);

      id = R.id.txt_comment_count;
      AppCompatTextView txtCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txt_read_rate;
      AppCompatTextView txtReadRate = ViewBindings.findChildViewById(rootView, id);
      if (txtReadRate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_top_list;
      ViewerTopListView viewTopList = ViewBindings.findChildViewById(rootView, id);
      if (viewTopList == null) {
        break missingId;
      }

      id = R.id.view_top_setting;
      ViewerTopSettingView viewTopSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSetting == null) {
        break missingId;
      }

      id = R.id.viewer_pager;
      ViewPager2 viewerPager = ViewBindings.findChildViewById(rootView, id);
      if (viewerPager == null) {
        break missingId;
      }

      // Reached only when all checks pass. The cast requires the layout's root to be a
      // FrameLayout, which getRoot relies on for its return type.
      return new ActivityBpViewerBinding((FrameLayout) rootView, bottomControlBox, btnFirstMove,
          btnViewAuto, btnViewComment, btnViewImage, btnViewLet, btnViewRight, disconnectedView,
          ivIcon, ivViewAuto, ivViewComment, ivViewImage, ivViewImageSwitch, ivViewLeft,
          ivViewRight, ivViewRunSwitch, layoutTopControlBox, layoutViewMove, parentView, seekbar,
          binding_toolbarViewer, txtCommentCount, txtReadRate, txtTitle, viewTopList, viewTopSetting,
          viewerPager);
    }
    // getResourceName gives the package:id/name form. For example, if bottom_control_box is found
    // but btn_first_move is not, id still holds R.id.btn_first_move and the message ends in
    // id/btn_first_move.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
