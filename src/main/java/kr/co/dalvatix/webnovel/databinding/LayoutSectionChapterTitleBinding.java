/*
 * Exposes the twelve views of the layout_section_chapter_title layout as public final fields and
 * offers static entry points that either inflate that layout or attach to an already inflated one.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * hands off to the overload that takes one. That overload calls ViewDataBinding's inflateInternal
 * or bind with R.layout.layout_section_chapter_title. The class is abstract: the subclass in this
 * document finds the views and passes them to the protected constructor, so the fields stay fixed
 * for one inflated tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class LayoutSectionChapterTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnChoiceBuy;

  @NonNull
  public final FrameLayout btnSortFirst;

  @NonNull
  public final FrameLayout btnSortRecent;

  @NonNull
  public final AppCompatImageView checkAll;

  @NonNull
  public final LinearLayoutCompat layoutComment;

  @NonNull
  public final LinearLayoutCompat layoutComplete;

  @NonNull
  public final LinearLayoutCompat layoutFastChoice;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final SwitchCompat switchOpenChapter;

  @NonNull
  public final AppCompatTextView txtCommentCount;

  @NonNull
  public final AppCompatTextView txtSortFirst;

  @NonNull
  public final AppCompatTextView txtSwitch;

  /**
   * Stores each view exactly as the subclass passes it. _localFieldCount goes to ViewDataBinding
   * and sizes its table of observed fields; the subclass shown passes 0.
   */
  protected LayoutSectionChapterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnChoiceBuy, FrameLayout btnSortFirst, FrameLayout btnSortRecent,
      AppCompatImageView checkAll, LinearLayoutCompat layoutComment,
      LinearLayoutCompat layoutComplete, LinearLayoutCompat layoutFastChoice,
      LinearLayoutCompat rightLayout, SwitchCompat switchOpenChapter,
      AppCompatTextView txtCommentCount, AppCompatTextView txtSortFirst,
      AppCompatTextView txtSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoiceBuy = btnChoiceBuy;
    this.btnSortFirst = btnSortFirst;
    this.btnSortRecent = btnSortRecent;
    this.checkAll = checkAll;
    this.layoutComment = layoutComment;
    this.layoutComplete = layoutComplete;
    this.layoutFastChoice = layoutFastChoice;
    this.rightLayout = rightLayout;
    this.switchOpenChapter = switchOpenChapter;
    this.txtCommentCount = txtCommentCount;
    this.txtSortFirst = txtSortFirst;
    this.txtSwitch = txtSwitch;
  }

  @NonNull
  public static LayoutSectionChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // returned tree stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout resource id lets the data binding library match the inflated tree to this
    // binding type.
    return ViewDataBinding.<LayoutSectionChapterTitleBinding>inflateInternal(inflater, R.layout.layout_section_chapter_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionChapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the new root gets no parent layout params until
    // it is added somewhere.
    return ViewDataBinding.<LayoutSectionChapterTitleBinding>inflateInternal(inflater, R.layout.layout_section_chapter_title, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSectionChapterTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated layout_section_chapter_title, and the
    // layout id identifies which binding to produce.
    return (LayoutSectionChapterTitleBinding)bind(component, view, R.layout.layout_section_chapter_title);
  }

  @NonNull
  public static LayoutSectionChapterTitleBinding bind(@NonNull View view) {
    // The default component is whatever was set on DataBindingUtil, and that may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
