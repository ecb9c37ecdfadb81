/*
 * Gives screen code typed access to the contents home layout: twenty-four views and one nested
 * tooltip binding, plus the root. Both inflate overloads end in bind, which looks each id up in a
 * fixed order and stops at the first one absent, naming it in a NullPointerException. The private
 * constructor runs only when every lookup succeeds, so no public field is left null. The tooltip
 * is found as a plain View and wrapped by ViewToolTipBinding.bind before construction. The
 * instance holds no state besides these final references.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;
import kr.co.dalvatix.webnovel.ui.component.DisconnectedNetworkView;
import kr.co.dalvatix.webnovel.ui.component.toolbar.ToolbarContentsHome;
import kr.co.dalvatix.webnovel.ui.contents.home.section.info.BookInfoView;
import kr.co.dalvatix.webnovel.ui.contents.home.section.promotion.BookPromotionView;
import kr.co.dalvatix.webnovel.ui.contents.home.section.tab.BookInfoTabView;

public final class ActivityContentsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds what bind found under the id matching its name, for example
   * appBarLayout from R.id.app_bar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BookInfoView bookInfoView;

  @NonNull
  public final BookPromotionView bookPromotionView;

  @NonNull
  public final BookInfoTabView bookTabView;

  /**
   * btnChapterMove and btnContinue are typed as LinearLayoutCompat and btnFirst as FrameLayout,
   * not as button widgets, so only container methods are available without a cast.
   */
  @NonNull
  public final LinearLayoutCompat btnChapterMove;

  @NonNull
  public final LinearLayoutCompat btnContinue;

  @NonNull
  public final FrameLayout btnFirst;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final FrameLayout layoutBottomArea;

  @NonNull
  public final LinearLayoutCompat layoutChapterPosition;

  @NonNull
  public final ConstraintLayout layoutContentsHome;

  @NonNull
  public final FrameLayout layoutContinue;

  @NonNull
  public final ConstraintLayout layoutStopInfo;

  @NonNull
  public final ViewToolTipBinding llTooltip;

  @NonNull
  public final LinearLayoutCompat parentWarningInfoView;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final ToolbarContentsHome toolbarContentsHome;

  @NonNull
  public final AppCompatTextView txtBtnFirstViewer;

  @NonNull
  public final AppCompatTextView txtChapterTitle;

  @NonNull
  public final AppCompatTextView txtContentsWaring;

  @NonNull
  public final AppCompatTextView txtStopInfo;

  @NonNull
  public final DisconnectedNetworkView viewDisconnectedNetwork;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * that every argument was found.
   */
  private ActivityContentsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BookInfoView bookInfoView,
      @NonNull BookPromotionView bookPromotionView, @NonNull BookInfoTabView bookTabView,
      @NonNull LinearLayoutCompat btnChapterMove, @NonNull LinearLayoutCompat btnContinue,
      @NonNull FrameLayout btnFirst, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView ivInfo,
      @NonNull FrameLayout layoutBottomArea, @NonNull LinearLayoutCompat layoutChapterPosition,
      @NonNull ConstraintLayout layoutContentsHome, @NonNull FrameLayout layoutContinue,
      @NonNull ConstraintLayout layoutStopInfo, @NonNull ViewToolTipBinding llTooltip,
      @NonNull LinearLayoutCompat parentWarningInfoView, @NonNull BPProgressBar progressBar,
      @NonNull ToolbarContentsHome toolbarContentsHome,
      @NonNull AppCompatTextView txtBtnFirstViewer, @NonNull AppCompatTextView txtChapterTitle,
      @NonNull AppCompatTextView txtContentsWaring, @NonNull AppCompatTextView txtStopInfo,
      @NonNull DisconnectedNetworkView viewDisconnectedNetwork, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookInfoView = bookInfoView;
    this.bookPromotionView = bookPromotionView;
    this.bookTabView = bookTabView;
    this.btnChapterMove = btnChapterMove;
    this.btnContinue = btnContinue;
    this.btnFirst = btnFirst;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinator = coordinator;
    this.ivInfo = ivInfo;
    this.layoutBottomArea = layoutBottomArea;
    this.layoutChapterPosition = layoutChapterPosition;
    this.layoutContentsHome = layoutContentsHome;
    this.layoutContinue = layoutContinue;
    this.layoutStopInfo = layoutStopInfo;
    this.llTooltip = llTooltip;
    this.parentWarningInfoView = parentWarningInfoView;
    this.progressBar = progressBar;
    this.toolbarContentsHome = toolbarContentsHome;
    this.txtBtnFirstViewer = txtBtnFirstViewer;
    this.txtChapterTitle = txtChapterTitle;
    this.txtContentsWaring = txtContentsWaring;
    this.txtStopInfo = txtStopInfo;
    this.viewDisconnectedNetwork = viewDisconnectedNetwork;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and unattached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent. It still returns the layout's own root instead of the parent, and
    // bind needs that root to find the ids.
    View root = inflater.inflate(R.layout.activity_contents_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order of these lookups decides which id gets reported when several are missing: the
    // earliest one in this sequence wins.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.book_info_view;
      // The result is cast to the declared type on assignment. An id bound to a different view
      // class therefore throws ClassCastException instead of reaching the missing-id path.
      BookInfoView bookInfoView = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoView == null) {
        break missingId;
      }

      id = R.id.book_promotion_view;
      BookPromotionView bookPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (bookPromotionView == null) {
        break missingId;
      }

      id = R.id.book_tab_view;
      BookInfoTabView bookTabView = ViewBindings.findChildViewById(rootView, id);
      if (bookTabView == null) {
        break missingId;
      }

      id = R.id.btn_chapter_move;
      LinearLayoutCompat btnChapterMove = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterMove == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      LinearLayoutCompat btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_first;
      FrameLayout btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom_area;
      FrameLayout layoutBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomArea == null) {
        break missingId;
      }

      id = R.id.layout_chapter_position;
      LinearLayoutCompat layoutChapterPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutChapterPosition == null) {
        break missingId;
      }

      id = R.id.layout_contents_home;
      ConstraintLayout layoutContentsHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentsHome == null) {
        break missingId;
      }

      id = R.id.layout_continue;
      FrameLayout layoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinue == null) {
        break missingId;
      }

      id = R.id.layout_stop_info;
      ConstraintLayout layoutStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopInfo == null) {
        break missingId;
      }

      id = R.id.ll_tooltip;
      // Fetched as a plain View because only the tooltip's root id is looked up in this layout;
      // the typed wrapper is built next.
      View llTooltip = ViewBindings.findChildViewById(rootView, id);
      if (llTooltip == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it runs even if a later id such as
      // view_pager2 turns out to be missing.
      ViewToolTipBinding binding_llTooltip = ViewToolTipBinding.bind(llTooltip);

      id = R.id.parent_warning_info_view;
      LinearLayoutCompat parentWarningInfoView = ViewBindings.findChildViewById(rootView, id);
      if (parentWarningInfoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_contents_home;
      ToolbarContentsHome toolbarContentsHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentsHome == null) {
        break missingId;
      }

      id = R.id.txt_btn_first_viewer;
      AppCompatTextView txtBtnFirstViewer = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnFirstViewer == null) {
        break missingId;
      }

      id = R.id.txt_chapter_title;
      AppCompatTextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

      id = R.id.txt_contents_waring;
      AppCompatTextView txtContentsWaring = ViewBindings.findChildViewById(rootView, id);
      if (txtContentsWaring == null) {
        break missingId;
      }

      id = R.id.txt_stop_info;
      AppCompatTextView txtStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStopInfo == null) {
        break missingId;
      }

      id = R.id.view_disconnected_network;
      DisconnectedNetworkView viewDisconnectedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewDisconnectedNetwork == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all twenty-four views and the tooltip
      // root were found.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's outer view is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityContentsHomeBinding((ConstraintLayout) rootView, appBarLayout, bookInfoView,
          bookPromotionView, bookTabView, btnChapterMove, btnContinue, btnFirst,
          collapsingToolbarLayout, coordinator, ivInfo, layoutBottomArea, layoutChapterPosition,
          layoutContentsHome, layoutContinue, layoutStopInfo, binding_llTooltip,
          parentWarningInfoView, progressBar, toolbarContentsHome, txtBtnFirstViewer,
          txtChapterTitle, txtContentsWaring, txtStopInfo, viewDisconnectedNetwork, viewPager2);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message names the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException. For example, a layout lacking txt_stop_info fails on the
    // twenty-third lookup and reports that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
