/*
 * Gives typed access to the views of the view_resize_book_info_cover layout: two
 * AppCompatImageView fields and a plain View field. Instances come from inflating that layout or
 * from binding a view already inflated from it. The non-deprecated factories fill in
 * DataBindingUtil's default component and pass it to the deprecated overloads, which hand the
 * layout id to ViewDataBinding to do the work.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

/**
 * Abstract, so callers get instances only through inflate or bind, never by constructing it.
 */
public abstract class ViewResizeBookInfoCoverBinding extends ViewDataBinding {
  public final AppCompatImageView iv19;

  public final AppCompatImageView ivCover;

  public final View viewBorder;

  protected ViewResizeBookInfoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv19, AppCompatImageView ivCover, View viewBorder) {
    // The superclass keeps the root, the component and the local field count. The view fields are
    // final and are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv19 = iv19;
    this.ivCover = ivCover;
    this.viewBorder = viewBorder;
  }

  public static ViewResizeBookInfoCoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResizeBookInfoCoverBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The root lends layout params to the inflated view, and attachToRoot decides whether that
    // view is also added to it.
    return ViewDataBinding.<ViewResizeBookInfoCoverBinding>inflateInternal(inflater, R.layout.view_resize_book_info_cover, root, attachToRoot, component);
  }

  public static ViewResizeBookInfoCoverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResizeBookInfoCoverBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent the inflated view gets no parent layout params and stays detached.
    return ViewDataBinding.<ViewResizeBookInfoCoverBinding>inflateInternal(inflater, R.layout.view_resize_book_info_cover, null, false, component);
  }

  public static ViewResizeBookInfoCoverBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResizeBookInfoCoverBinding bind(View view, Object component) {
    // The layout id tells the library which binding to create for the view. The cast then narrows
    // the ViewDataBinding result to this type.
    return (ViewResizeBookInfoCoverBinding)bind(component, view, R.layout.view_resize_book_info_cover);
  }
}
