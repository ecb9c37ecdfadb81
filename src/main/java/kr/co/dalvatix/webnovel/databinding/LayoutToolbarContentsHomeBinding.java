/*
 * Declares the home toolbar contents binding, which exposes five FrameLayout buttons (alarm, back,
 * bookmark, home and more), each with a matching AppCompatImageView icon. Callers get an instance
 * through the static inflate or bind methods. These delegate to ViewDataBinding with this layout's
 * id and, unless a component is passed, DataBindingUtil's default component. The library builds
 * the concrete subclass, which supplies all ten views through the protected constructor. The
 * fields are final and set once, so the views a binding refers to never change after construction.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

/**
 * Base for the binding of layout_toolbar_contents_home;
 * LayoutToolbarContentsHomeBindingImpl fills it.
 */
public abstract class LayoutToolbarContentsHomeBinding extends ViewDataBinding {
  /**
   * Each button field has a paired icon field with the same suffix; for example, btnAlarm goes
   * with ivAlarm.
   */
  @NonNull
  public final FrameLayout btnAlarm;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnBookmark;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final FrameLayout btnMore;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Takes the five buttons and then the five icons, each group in alphabetical order. A subclass
   * passing views in another order would assign them to the wrong fields without any error, since
   * every button shares the FrameLayout type and every icon shares the image type.
   */
  protected LayoutToolbarContentsHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnAlarm, FrameLayout btnBack, FrameLayout btnBookmark,
      FrameLayout btnHome, FrameLayout btnMore, AppCompatImageView ivAlarm,
      AppCompatImageView ivBack, AppCompatImageView ivBookmark, AppCompatImageView ivHome,
      AppCompatImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarm = btnAlarm;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnHome = btnHome;
    this.btnMore = btnMore;
    this.ivAlarm = ivAlarm;
    this.ivBack = ivBack;
    this.ivBookmark = ivBookmark;
    this.ivHome = ivHome;
    this.ivMore = ivMore;
  }

  @NonNull
  public static LayoutToolbarContentsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarContentsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Library inflation chooses the binding class from this layout id and returns it typed as this
    // class.
    return ViewDataBinding.<LayoutToolbarContentsHomeBinding>inflateInternal(inflater, R.layout.layout_toolbar_contents_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarContentsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarContentsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<LayoutToolbarContentsHomeBinding>inflateInternal(inflater, R.layout.layout_toolbar_contents_home, null, false, component);
  }

  @NonNull
  public static LayoutToolbarContentsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarContentsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, and the cast depends on the
    // library resolving that layout id to this type.
    return (LayoutToolbarContentsHomeBinding)bind(component, view, R.layout.layout_toolbar_contents_home);
  }
}
