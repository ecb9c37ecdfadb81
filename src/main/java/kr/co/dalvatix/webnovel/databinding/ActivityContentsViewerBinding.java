/*
 * Holds typed references to the views of the R.layout.activity_contents_viewer layout, so callers
 * reach them as fields instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each id in a fixed order and calls the private constructor only after every view
 * is found. If any id is absent, bind throws a NullPointerException naming that id, so a partly
 * filled binding is never returned. The toolbar_viewer view is stored as its own
 * LayoutToolbarViewerBinding rather than as a plain View.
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
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.RecyclerViewEmptyDataView;
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopListView;
import kr.co.dalvatix.webnovel.ui.component.viewer.ViewerTopSettingView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding's view references never change after it is built.
 */
public final class ActivityContentsViewerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view that bind received, cast to
   * FrameLayout, so the layout's top element must be a FrameLayout.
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
  public final RecyclerViewEmptyDataView emptyDataView;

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
  public final BPProgressBar progressBar;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Holds the nested binding for the included toolbar rather than the view itself. That binding's
   * root is the view found under R.id.toolbar_viewer.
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
   * Only stores the references it is given and does no lookups or checks of its own. It relies on
   * bind to have found every view first.
   */
  private ActivityContentsViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomControlBox, @NonNull FrameLayout btnFirstMove,
      @NonNull LinearLayoutCompat btnViewAuto, @NonNull LinearLayoutCompat btnViewComment,
      @NonNull LinearLayoutCompat btnViewImage, @NonNull LinearLayoutCompat btnViewLet,
      @NonNull LinearLayoutCompat btnViewRight, @NonNull DisconnectedNetworkView disconnectedView,
      @NonNull RecyclerViewEmptyDataView emptyDataView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivViewAuto, @NonNull AppCompatImageView ivViewComment,
      @NonNull AppCompatImageView ivViewImage, @NonNull AppCompatImageView ivViewImageSwitch,
      @NonNull AppCompatImageView ivViewLeft, @NonNull AppCompatImageView ivViewRight,
      @NonNull AppCompatImageView ivViewRunSwitch,
      @NonNull LinearLayoutCompat layoutTopControlBox, @NonNull ConstraintLayout layoutViewMove,
      @NonNull LinearLayoutCompat parentView, @NonNull BPProgressBar progressBar,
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
    this.emptyDataView = emptyDataView;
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
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.toolbarViewer = toolbarViewer;
    this.txtCommentCount = txtCommentCount;
    this.txtReadRate = txtReadRate;
    this.txtTitle = txtTitle;
    this.viewTopList = viewTopList;
    this.viewTopSetting = viewTopSetting;
    this.viewerPager = viewerPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind was given, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityContentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build the root's layout params, but attach is always false.
    // That way inflate returns the new root itself. With true it would return the parent, which
    // bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_contents_viewer, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 29 child views one by one and builds the binding only when all of them are found.
   */
  @NonNull
  public static ActivityContentsViewerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the id that failed after a break.
    // It is assigned before each lookup, never after.
    int id;
    // A labeled block replaces separate early throws: each missing view breaks out to the single
    // throw below, so the error path is written once. Because lookups run in this order, when
    // several ids are missing the one reported is the first in the sequence. For example, with
    // both seekbar and txt_title gone, the message names seekbar.
    missingId: {
      id = R.id.bottom_control_box;
      // findChildViewById returns null rather than throwing when the id is absent below rootView.
      // Its result type is taken from the variable, so a view of another class under this id fails
      // here with a ClassCastException instead of reaching the null check.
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

      id = R.id.empty_data_view;
      RecyclerViewEmptyDataView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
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

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.toolbar_viewer;
      // Fetched as a plain View because only its nested binding is kept. A null here is caught
      // before LayoutToolbarViewerBinding.bind ever receives it.
      View toolbarViewer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewer == null) {
        break missingId;
      }
      // Lookups inside the included toolbar are left to that binding's own bind. Any exception
      // thrown there passes out of this method unchanged rather than through the missing-id path
      // below.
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

      // The cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException even when every child was found. Arguments are passed by position, so
      // their order must match the constructor's parameter list.
      return new ActivityContentsViewerBinding((FrameLayout) rootView, bottomControlBox,
          btnFirstMove, btnViewAuto, btnViewComment, btnViewImage, btnViewLet, btnViewRight,
          disconnectedView, emptyDataView, ivIcon, ivViewAuto, ivViewComment, ivViewImage,
          ivViewImageSwitch, ivViewLeft, ivViewRight, ivViewRunSwitch, layoutTopControlBox,
          layoutViewMove, parentView, progressBar, seekbar, binding_toolbarViewer, txtCommentCount,
          txtReadRate, txtTitle, viewTopList, viewTopSetting, viewerPager);
    }
    // Turns the numeric id into its full resource name. For R.id.seekbar this is
    // "kr.co.dalvatix.webnovel:id/seekbar", which is more useful in a crash log than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first id in lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
