/*
 * Holds typed references to the views of the item_episode_list layout, so callers need not look
 * each one up by id. Instances come only from the static factories. The two inflate methods build
 * the view tree from R.layout.item_episode_list and pass its root to bind. bind looks up every
 * required child by id, binds the nested thumbnail subtree through ViewItemToonListBinding, and
 * only then calls the private constructor. If any child is absent, bind throws instead of
 * returning a partly filled object, so every public field of a returned instance is non-null.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

/**
 * Implements ViewBinding with the layout's top-level FrameLayout as its root; all fields are final
 * and set once in the private constructor.
 */
public final class ItemEpisodeListBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgReadView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final FrameLayout btnChapterRight;

  @NonNull
  public final AppCompatImageView chapterIv19;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivListBookmark;

  @NonNull
  public final AppCompatImageView ivMiddleBadge;

  @NonNull
  public final FrameLayout layoutCheckBox;

  @NonNull
  public final FrameLayout layoutLeft;

  @NonNull
  public final FrameLayout layoutLeftNovel;

  @NonNull
  public final FrameLayout layoutLeftToon;

  @NonNull
  public final LinearLayoutCompat layoutMiddle;

  @NonNull
  public final LinearLayoutCompat layoutMiddleContents;

  @NonNull
  public final LinearLayoutCompat layoutRight;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView txtChapter;

  @NonNull
  public final AppCompatTextView txtChapterAnotherInfo;

  @NonNull
  public final AppCompatTextView txtChapterDate;

  @NonNull
  public final AppCompatTextView txtChapterSide;

  @NonNull
  public final AppCompatTextView txtChapterSize;

  @NonNull
  public final AppCompatTextView txtChapterTitle;

  /**
   * Holds the binding for the included thumbnail layout rather than a View, so its inner views are
   * reached through that nested object.
   */
  @NonNull
  public final ViewItemToonListBinding viewToonThumbnail;

  /**
   * Private so that bind is the only way in; it stores the arguments as given and does not
   * re-check them, relying on bind having already rejected any null lookup.
   */
  private ItemEpisodeListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgReadView,
      @NonNull FrameLayout bgView, @NonNull FrameLayout btnChapterRight,
      @NonNull AppCompatImageView chapterIv19, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatImageView ivBtnIcon, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivListBookmark, @NonNull AppCompatImageView ivMiddleBadge,
      @NonNull FrameLayout layoutCheckBox, @NonNull FrameLayout layoutLeft,
      @NonNull FrameLayout layoutLeftNovel, @NonNull FrameLayout layoutLeftToon,
      @NonNull LinearLayoutCompat layoutMiddle, @NonNull LinearLayoutCompat layoutMiddleContents,
      @NonNull LinearLayoutCompat layoutRight, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView txtChapter, @NonNull AppCompatTextView txtChapterAnotherInfo,
      @NonNull AppCompatTextView txtChapterDate, @NonNull AppCompatTextView txtChapterSide,
      @NonNull AppCompatTextView txtChapterSize, @NonNull AppCompatTextView txtChapterTitle,
      @NonNull ViewItemToonListBinding viewToonThumbnail) {
    this.rootView = rootView;
    this.bgReadView = bgReadView;
    this.bgView = bgView;
    this.btnChapterRight = btnChapterRight;
    this.chapterIv19 = chapterIv19;
    this.ivBadge = ivBadge;
    this.ivBtnIcon = ivBtnIcon;
    this.ivCheck = ivCheck;
    this.ivListBookmark = ivListBookmark;
    this.ivMiddleBadge = ivMiddleBadge;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutLeft = layoutLeft;
    this.layoutLeftNovel = layoutLeftNovel;
    this.layoutLeftToon = layoutLeftToon;
    this.layoutMiddle = layoutMiddle;
    this.layoutMiddleContents = layoutMiddleContents;
    this.layoutRight = layoutRight;
    this.progress = progress;
    this.txtChapter = txtChapter;
    this.txtChapterAnotherInfo = txtChapterAnotherInfo;
    this.txtChapterDate = txtChapterDate;
    this.txtChapterSide = txtChapterSide;
    this.txtChapterSize = txtChapterSize;
    this.txtChapterTitle = txtChapterTitle;
    this.viewToonThumbnail = viewToonThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root's layout attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.item_episode_list, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a view attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the message below.
    int id;
    // The labelled block acts as a forward jump: each failed lookup breaks out to the error path,
    // so checking stops at the first missing id and later ids are never looked up.
    missingId: {
      // Each step sets id before its lookup; ViewBindings.findChildViewById returns null when no
      // view with that id sits below rootView, which triggers the break.
      id = R.id.bg_read_view;
      FrameLayout bgReadView = ViewBindings.findChildViewById(rootView, id);
      if (bgReadView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_chapter_right;
      FrameLayout btnChapterRight = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterRight == null) {
        break missingId;
      }

      id = R.id.chapter_iv19;
      AppCompatImageView chapterIv19 = ViewBindings.findChildViewById(rootView, id);
      if (chapterIv19 == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_btn_icon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_list_bookmark;
      AppCompatImageView ivListBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivListBookmark == null) {
        break missingId;
      }

      id = R.id.iv_middle_badge;
      AppCompatImageView ivMiddleBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleBadge == null) {
        break missingId;
      }

      id = R.id.layout_check_box;
      FrameLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layout_left;
      FrameLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_left_novel;
      FrameLayout layoutLeftNovel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftNovel == null) {
        break missingId;
      }

      id = R.id.layout_left_toon;
      FrameLayout layoutLeftToon = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftToon == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      LinearLayoutCompat layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_middle_contents;
      LinearLayoutCompat layoutMiddleContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddleContents == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayoutCompat layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_chapter;
      AppCompatTextView txtChapter = ViewBindings.findChildViewById(rootView, id);
      if (txtChapter == null) {
        break missingId;
      }

      id = R.id.txt_chapter_another_info;
      AppCompatTextView txtChapterAnotherInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterAnotherInfo == null) {
        break missingId;
      }

      id = R.id.txt_chapter_date;
      AppCompatTextView txtChapterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterDate == null) {
        break missingId;
      }

      id = R.id.txt_chapter_side;
      AppCompatTextView txtChapterSide = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterSide == null) {
        break missingId;
      }

      id = R.id.txt_chapter_size;
      AppCompatTextView txtChapterSize = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterSize == null) {
        break missingId;
      }

      id = R.id.txt_chapter_title;
      AppCompatTextView txtChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterTitle == null) {
        break missingId;
      }

      id = R.id.view_toon_thumbnail;
      // Looked up as a plain View because the whole subtree is wrapped in its own binding next.
      View viewToonThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewToonThumbnail == null) {
        break missingId;
      }
      // Hands the found subtree to ViewItemToonListBinding.bind and keeps the resulting binding;
      // this runs only after all of this layout's other lookups have passed.
      ViewItemToonListBinding binding_viewToonThumbnail = ViewItemToonListBinding.bind(viewToonThumbnail);

      // Reached only when all 24 lookups succeed; the cast assumes the root is a FrameLayout and
      // throws ClassCastException if bind was given a view of another type.
      return new ItemEpisodeListBinding((FrameLayout) rootView, bgReadView, bgView,
          btnChapterRight, chapterIv19, ivBadge, ivBtnIcon, ivCheck, ivListBookmark, ivMiddleBadge,
          layoutCheckBox, layoutLeft, layoutLeftNovel, layoutLeftToon, layoutMiddle,
          layoutMiddleContents, layoutRight, progress, txtChapter, txtChapterAnotherInfo,
          txtChapterDate, txtChapterSide, txtChapterSize, txtChapterTitle, binding_viewToonThumbnail);
    }
    // Reached only by breaking out of the block above. The name has the form package:type/entry,
    // for example "kr.co.dalvatix.webnovel:id/bg_view" when bg_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id surfaces as this NullPointerException naming the
    // resource, not as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
