/*
 * Declares the view fields and static factories for the search-title section, which exposes two
 * text views, for auto-save and delete-all. Callers inflate the layout or bind an existing root
 * through the static methods. Those methods delegate to ViewDataBinding with this layout's id and,
 * by default, DataBindingUtil's default component. The library returns the concrete subclass,
 * which supplies the two views through the protected constructor. Once set, the fields are final
 * and non-null.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

/**
 * Base for the binding of layout_section_search_title;
 * LayoutSectionSearchTitleBindingImpl fills it.
 */
public abstract class LayoutSectionSearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAutoSave;

  @NonNull
  public final AppCompatTextView btnDeleteAll;

  /**
   * The subclass must pass the auto-save view first and the delete-all view second, and swapping
   * them would silently cross the two fields.
   */
  protected LayoutSectionSearchTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAutoSave, AppCompatTextView btnDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoSave = btnAutoSave;
    this.btnDeleteAll = btnDeleteAll;
  }

  @NonNull
  public static LayoutSectionSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSectionSearchTitleBinding>inflateInternal(inflater, R.layout.layout_section_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<LayoutSectionSearchTitleBinding>inflateInternal(inflater, R.layout.layout_section_search_title, null, false, component);
  }

  @NonNull
  public static LayoutSectionSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSectionSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that must be the root of this layout. The cast assumes the library resolved
    // this layout id to this binding type.
    return (LayoutSectionSearchTitleBinding)bind(component, view, R.layout.layout_section_search_title);
  }
}
