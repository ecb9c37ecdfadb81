package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonComment;

/**
 * Single comment reply item; inflates the {@code item_comment_reply} layout and binds views to fields.
 */
public final class ItemCommentReplyBinding implements ViewBinding {
  /**
   * Root view of the inflated layout (LinearLayoutCompat).
   */
  private final LinearLayoutCompat rootView;

  /**
   * Bottom divider of the item (`@+id/all_section_border`).
   */
  public final View allSectionBorder;

  /**
   * "Best" badge (`@+id/badge_best`).
   */
  public final FrameLayout badgeBest;

  /**
   * Heart badge (`@+id/badge_heart`).
   */
  public final FrameLayout badgeHeart;

  /**
   * "My" badge (`@+id/badge_my`).
   */
  public final FrameLayout badgeMy;

  /**
   * Comment button (`@+id/btn_comment`).
   */
  public final ButtonComment btnComment;

  /**
   * Delete button (`@+id/btn_delete`).
   */
  public final LinearLayoutCompat btnDelete;

  /**
   * Like button (`@+id/btn_like`).
   */
  public final ButtonComment btnLike;

  /**
   * More button (`@+id/btn_more`).
   */
  public final FrameLayout btnMore;

  /**
   * Profile image (`@+id/iv_profile`).
   */
  public final AppCompatImageView ivProfile;

  /**
   * Parent comment item container (`@+id/parent_comment_item`).
   */
  public final LinearLayoutCompat parentCommentItem;

  /**
   * Inner divider (`@+id/sub_section_border`).
   */
  public final View subSectionBorder;

  /**
   * Comment text (`@+id/txt_comment`).
   */
  public final AppCompatTextView txtComment;

  /**
   * Comment date (`@+id/txt_comment_date`).
   */
  public final AppCompatTextView txtCommentDate;

  /**
   * Deleted-comment text (`@+id/txt_comment_delete_item`).
   */
  public final AppCompatTextView txtCommentDeleteItem;

  /**
   * Contents chapter (`@+id/txt_contents_chapter`).
   */
  public final AppCompatTextView txtContentsChapter;

  /**
   * Contents title (`@+id/txt_contents_title`).
   */
  public final AppCompatTextView txtContentsTitle;

  /**
   * Nickname text (`@+id/txt_nick_name`).
   */
  public final AppCompatTextView txtNickName;

  /**
   * Private so that only bind creates instances, after every view has been found. The constructor
   * itself stores whatever it is given without checking for null.
   */
  private ItemCommentReplyBinding(LinearLayoutCompat rootView, View allSectionBorder,
      FrameLayout badgeBest, FrameLayout badgeHeart, FrameLayout badgeMy, ButtonComment btnComment,
      LinearLayoutCompat btnDelete, ButtonComment btnLike, FrameLayout btnMore,
      AppCompatImageView ivProfile, LinearLayoutCompat parentCommentItem, View subSectionBorder,
      AppCompatTextView txtComment, AppCompatTextView txtCommentDate,
      AppCompatTextView txtCommentDeleteItem, AppCompatTextView txtContentsChapter,
      AppCompatTextView txtContentsTitle, AppCompatTextView txtNickName) {
    this.rootView = rootView;
    this.allSectionBorder = allSectionBorder;
    this.badgeBest = badgeBest;
    this.badgeHeart = badgeHeart;
    this.badgeMy = badgeMy;
    this.btnComment = btnComment;
    this.btnDelete = btnDelete;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.ivProfile = ivProfile;
    this.parentCommentItem = parentCommentItem;
    this.subSectionBorder = subSectionBorder;
    this.txtComment = txtComment;
    this.txtCommentDate = txtCommentDate;
    this.txtCommentDeleteItem = txtCommentDeleteItem;
    this.txtContentsChapter = txtContentsChapter;
    this.txtContentsTitle = txtContentsTitle;
    this.txtNickName = txtNickName;
  }

  /**
   * Returns the concrete LinearLayoutCompat rather than a plain View, so callers can use its
   * layout API without a cast.
   */
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates the view and returns a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding}. The inflated XML file must match the structure of {@link kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding}, otherwise a {@link NullPointerException} will be thrown.
   */
  public static ItemCommentReplyBinding inflate(LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no container layout params, so attachToRoot
    // must be false here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view and returns a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding}. The inflated XML file must match the structure of {@link kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding}, otherwise a {@link NullPointerException} will be thrown.
   * @param inflater Used to inflate the layout XML file.
   * @param root Parent used for the layout parameters of the inflated view.
   * @param attachToRoot If <code>true</code>, attaches the inflated view to <code>root</code>.
   */
  public static ItemCommentReplyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Always inflates with false and attaches separately below. Root still supplies layout params,
    // and the result is the inflated item itself. Inflating with true would return the parent
    // instead, which bind cannot use.
    View view = inflater.inflate(R.layout.item_comment_reply, root, false);
    // If attachToRoot is true, root must be non-null; otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToRoot) {
      root.addView(view);
    }
    // Binding runs after attaching, so a missing view throws with the item already added to root.
    return bind(view);
  }

  /**
   * Binds a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding} to a view hierarchy. If {@code view} does not match the structure, a {@link NullPointerException} will be thrown.
   * @param rootView Bind a view hierarchy starting from the {@link android.view.View}. The provided view must have the same structure as {@link kr.co.dalvatix.webnovel.databinding.ItemCommentReplyBinding}. If the view does not match, a {@link NullPointerException} will be thrown.
   */
  public static ItemCommentReplyBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the ID that was not found.
      // The lookup order therefore decides which ID is reported when several are missing:
      // all_section_border is checked first and txt_nick_name last.
      id = R.id.all_section_border;
      View allSectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (allSectionBorder == null) {
        break missingId;
      }

      id = R.id.badge_best;
      FrameLayout badgeBest = ViewBindings.findChildViewById(rootView, id);
      if (badgeBest == null) {
        break missingId;
      }

      id = R.id.badge_heart;
      FrameLayout badgeHeart = ViewBindings.findChildViewById(rootView, id);
      if (badgeHeart == null) {
        break missingId;
      }

      id = R.id.badge_my;
      FrameLayout badgeMy = ViewBindings.findChildViewById(rootView, id);
      if (badgeMy == null) {
        break missingId;
      }

      // btn_comment and btn_like are both ButtonComment; only their IDs tell them apart, so
      // swapping IDs in the layout would not be caught here.
      id = R.id.btn_comment;
      ButtonComment btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ButtonComment btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_more;
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.parent_comment_item;
      LinearLayoutCompat parentCommentItem = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentItem == null) {
        break missingId;
      }

      id = R.id.sub_section_border;
      View subSectionBorder = ViewBindings.findChildViewById(rootView, id);
      if (subSectionBorder == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      AppCompatTextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_comment_date;
      AppCompatTextView txtCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentDate == null) {
        break missingId;
      }

      id = R.id.txt_comment_delete_item;
      AppCompatTextView txtCommentDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentDeleteItem == null) {
        break missingId;
      }

      id = R.id.txt_contents_chapter;
      AppCompatTextView txtContentsChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtContentsChapter == null) {
        break missingId;
      }

      id = R.id.txt_contents_title;
      AppCompatTextView txtContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentsTitle == null) {
        break missingId;
      }

      id = R.id.txt_nick_name;
      AppCompatTextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat. Any other root type fails here
      // with a ClassCastException, not the NullPointerException the Javadoc describes.
      return new ItemCommentReplyBinding((LinearLayoutCompat) rootView, allSectionBorder, badgeBest,
          badgeHeart, badgeMy, btnComment, btnDelete, btnLike, btnMore, ivProfile,
          parentCommentItem, subSectionBorder, txtComment, txtCommentDate, txtCommentDeleteItem,
          txtContentsChapter, txtContentsTitle, txtNickName);
    }
    // Converts the numeric ID to its resource name, in package:type/entry form, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because the Javadoc above declares it for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
