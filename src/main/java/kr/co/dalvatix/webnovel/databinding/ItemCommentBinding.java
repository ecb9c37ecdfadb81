/*
 * Gives typed access to the seventeen views of the item_comment layout, whose root is a
 * LinearLayoutCompat. These are badge frames, two ButtonComment controls, the profile image, two
 * border views, a delete row and the text views. inflate produces the view tree and calls bind.
 * bind resolves the ids one after another, leaves the labeled block on the first null and reports
 * that id by its resource name. Only when all seventeen are found does the private constructor
 * run.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonComment;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Same class that bind casts the root to. getRoot returns it with this type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * allSectionBorder and subSectionBorder are plain View fields, so their lookups accept any view
   * class and can fail only when the view is absent.
   */
  @NonNull
  public final View allSectionBorder;

  @NonNull
  public final FrameLayout badgeBest;

  @NonNull
  public final FrameLayout badgeHeart;

  @NonNull
  public final FrameLayout badgeMy;

  /**
   * btnComment and btnLike share the ButtonComment type. A view of another class under btn_comment
   * or btn_like fails with ClassCastException inside bind.
   */
  @NonNull
  public final ButtonComment btnComment;

  /**
   * btn_delete is held as a LinearLayoutCompat, unlike the FrameLayout buttons, and must stay that
   * class in the layout for the cast to succeed.
   */
  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final ButtonComment btnLike;

  @NonNull
  public final FrameLayout btnMore;

  @NonNull
  public final AppCompatImageView ivProfile;

  /**
   * Found among the descendants of the root, so it refers to a view other than rootView even
   * though both have the LinearLayoutCompat type.
   */
  @NonNull
  public final LinearLayoutCompat parentCommentItem;

  @NonNull
  public final View subSectionBorder;

  @NonNull
  public final AppCompatTextView txtComment;

  @NonNull
  public final AppCompatTextView txtCommentDate;

  @NonNull
  public final AppCompatTextView txtCommentDeleteItem;

  @NonNull
  public final AppCompatTextView txtContentsChapter;

  @NonNull
  public final AppCompatTextView txtContentsTitle;

  @NonNull
  public final AppCompatTextView txtNickName;

  /**
   * Private: the seventeen arguments arrive only from bind, already checked for null.
   */
  private ItemCommentBinding(@NonNull LinearLayoutCompat rootView, @NonNull View allSectionBorder,
      @NonNull FrameLayout badgeBest, @NonNull FrameLayout badgeHeart,
      @NonNull FrameLayout badgeMy, @NonNull ButtonComment btnComment,
      @NonNull LinearLayoutCompat btnDelete, @NonNull ButtonComment btnLike,
      @NonNull FrameLayout btnMore, @NonNull AppCompatImageView ivProfile,
      @NonNull LinearLayoutCompat parentCommentItem, @NonNull View subSectionBorder,
      @NonNull AppCompatTextView txtComment, @NonNull AppCompatTextView txtCommentDate,
      @NonNull AppCompatTextView txtCommentDeleteItem,
      @NonNull AppCompatTextView txtContentsChapter, @NonNull AppCompatTextView txtContentsTitle,
      @NonNull AppCompatTextView txtNickName) {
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

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root for bind. If attaching is asked
    // for, the addView below does it.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If badge_my and txt_nick_name are both missing, only badge_my
      // is reported: the break happens at the fourth check, and the remaining thirteen never run.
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
      // A view under iv_profile that is not an AppCompatImageView throws ClassCastException at
      // this assignment.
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

      // Required like every other id here. This binding has no optional views, so removing any of
      // the seventeen from the layout makes every bind call throw.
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

      // The LinearLayoutCompat cast applies to rootView itself and runs last, so a root of another
      // class throws ClassCastException only after all lookups pass.
      return new ItemCommentBinding((LinearLayoutCompat) rootView, allSectionBorder, badgeBest,
          badgeHeart, badgeMy, btnComment, btnDelete, btnLike, btnMore, ivProfile,
          parentCommentItem, subSectionBorder, txtComment, txtCommentDate, txtCommentDeleteItem,
          txtContentsChapter, txtContentsTitle, txtNickName);
    }
    // getResourceName returns the "package:type/name" form. A missing btn_more yields
    // "kr.co.dalvatix.webnovel:id/btn_more" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so it looks like any null dereference
    // unless the message is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
