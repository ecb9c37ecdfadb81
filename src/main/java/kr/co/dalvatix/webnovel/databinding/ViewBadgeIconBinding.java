/*
 * Declares typed references to an icon frame, an icon image and a dot image for the badge-icon
 * layout, built on the data binding runtime rather than on plain view binding. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that accept one. Those overloads then call ViewDataBinding to inflate or
 * bind R.layout.view_badge_icon.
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

public abstract class ViewBadgeIconBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final AppCompatImageView imgDot;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Subclasses pass in the views they located, so the three fields are set once here. The
   * remaining arguments go unchanged to ViewDataBinding.
   */
  protected ViewBadgeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flIcon, AppCompatImageView imgDot, AppCompatImageView imgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIcon = flIcon;
    this.imgDot = imgDot;
    this.imgIcon = imgIcon;
  }

  @NonNull
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBadgeIconBinding>inflateInternal(inflater, R.layout.view_badge_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form with a null parent and no attach, so the root's layout params
    // are not resolved against any parent.
    return ViewDataBinding.<ViewBadgeIconBinding>inflateInternal(inflater, R.layout.view_badge_icon, null, false, component);
  }

  public static ViewBadgeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBadgeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to create for this view, and the
    // result is cast to this type.
    return (ViewBadgeIconBinding)bind(component, view, R.layout.view_badge_icon);
  }
}
