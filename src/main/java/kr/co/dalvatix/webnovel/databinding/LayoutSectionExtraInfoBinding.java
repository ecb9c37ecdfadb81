/*
 * Holds references to eighteen views of a section layout under a LinearLayoutCompat root: frames,
 * icons, containers and text views. inflate builds the view tree detached, optionally adds it to
 * the parent, then calls bind. bind resolves each id in one fixed order and either builds the
 * binding from all of them or throws for the first one that is absent. Callers read the public
 * final fields directly, and nothing here sets text or listeners.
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
import kr.co.dalvatix.webnovel.ui.component.button.ButtonComment;

public final class LayoutSectionExtraInfoBinding implements ViewBinding {
  /**
   * The root is the view passed to bind, cast to LinearLayoutCompat; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout btnAlarm;

  /**
   * btnComment and btnShare are both assigned from a generic lookup typed as ButtonComment. If the
   * layout puts a different view class at either id, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ButtonComment btnComment;

  @NonNull
  public final FrameLayout btnLike;

  @NonNull
  public final FrameLayout btnMore;

  @NonNull
  public final ButtonComment btnShare;

  @NonNull
  public final ConstraintLayout btnTitle;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutNextChapter;

  @NonNull
  public final LinearLayoutCompat layoutValue;

  @NonNull
  public final AppCompatTextView txtChapterNo;

  @NonNull
  public final AppCompatTextView txtNextChapterTitle;

  @NonNull
  public final AppCompatTextView txtNextShowTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtValue;

  @NonNull
  public final AppCompatTextView txtWriter;

  @NonNull
  public final AppCompatTextView txtWriterComment;

  /**
   * Every argument comes from bind after its null check, so each field is non-null once the object
   * exists.
   */
  private LayoutSectionExtraInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout btnAlarm, @NonNull ButtonComment btnComment,
      @NonNull FrameLayout btnLike, @NonNull FrameLayout btnMore, @NonNull ButtonComment btnShare,
      @NonNull ConstraintLayout btnTitle, @NonNull AppCompatImageView ivAlarm,
      @NonNull AppCompatImageView ivHeart, @NonNull AppCompatImageView ivMore,
      @NonNull ConstraintLayout layoutNextChapter, @NonNull LinearLayoutCompat layoutValue,
      @NonNull AppCompatTextView txtChapterNo, @NonNull AppCompatTextView txtNextChapterTitle,
      @NonNull AppCompatTextView txtNextShowTitle, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtValue, @NonNull AppCompatTextView txtWriter,
      @NonNull AppCompatTextView txtWriterComment) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.btnTitle = btnTitle;
    this.ivAlarm = ivAlarm;
    this.ivHeart = ivHeart;
    this.ivMore = ivMore;
    this.layoutNextChapter = layoutNextChapter;
    this.layoutValue = layoutValue;
    this.txtChapterNo = txtChapterNo;
    this.txtNextChapterTitle = txtNextChapterTitle;
    this.txtNextShowTitle = txtNextShowTitle;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
    this.txtWriter = txtWriter;
    this.txtWriterComment = txtWriterComment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's own layout attributes are not
    // turned into layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent for layout
    // params; when attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_section_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionExtraInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break out of this labelled block therefore leaves id
    // at the first view that was not found, and the later lookups never run.
    missingId: {
      id = R.id.btn_alarm;
      // findChildViewById searches below rootView for the id and yields null when it is absent,
      // which sends control to the error path.
      FrameLayout btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      ButtonComment btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_like;
      FrameLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      // The order of checks decides which id is reported when several are missing. For example, if
      // both btn_more and txt_title are absent, the message names btn_more.
      id = R.id.btn_more;
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ButtonComment btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTitle;
      ConstraintLayout btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_next_chapter;
      ConstraintLayout layoutNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextChapter == null) {
        break missingId;
      }

      id = R.id.layout_value;
      LinearLayoutCompat layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      id = R.id.txt_chapter_no;
      AppCompatTextView txtChapterNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChapterNo == null) {
        break missingId;
      }

      id = R.id.txt_next_chapter_title;
      AppCompatTextView txtNextChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextChapterTitle == null) {
        break missingId;
      }

      id = R.id.txt_next_show_title;
      AppCompatTextView txtNextShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNextShowTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      AppCompatTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txt_writer;
      AppCompatTextView txtWriter = ViewBindings.findChildViewById(rootView, id);
      if (txtWriter == null) {
        break missingId;
      }

      id = R.id.txt_writer_comment;
      AppCompatTextView txtWriterComment = ViewBindings.findChildViewById(rootView, id);
      // This is the last check; getting past it means all eighteen lookups succeeded.
      if (txtWriterComment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; another root type throws
      // ClassCastException instead of the missing-id error.
      return new LayoutSectionExtraInfoBinding((LinearLayoutCompat) rootView, btnAlarm, btnComment,
          btnLike, btnMore, btnShare, btnTitle, ivAlarm, ivHeart, ivMore, layoutNextChapter,
          layoutValue, txtChapterNo, txtNextChapterTitle, txtNextShowTitle, txtTitle, txtValue,
          txtWriter, txtWriterComment);
    }
    // Reached only by a break; getResourceName expands the integer id into its full package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
