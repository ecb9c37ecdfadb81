/*
 * Declares typed handles for the ten views of the layout_section_complete layout, among them its
 * switch, filter and sort controls and the search result count text. It also provides static entry
 * points to inflate or bind that layout. Overloads without a component argument substitute
 * DataBindingUtil's default component and delegate to ViewDataBinding's inflateInternal or bind.
 * The subclass in this document supplies the found views to the protected constructor.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dalvatix.webnovel.R;

public abstract class LayoutSectionCompleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnFilter;

  @NonNull
  public final LinearLayoutCompat btnSort;

  @NonNull
  public final LinearLayoutCompat layoutComplete;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final LinearLayoutCompat rightSearchResult;

  @NonNull
  public final SwitchCompat switchComplete;

  @NonNull
  public final AppCompatTextView txtFilter;

  @NonNull
  public final AppCompatTextView txtSearchResultCount;

  @NonNull
  public final AppCompatTextView txtSort;

  @NonNull
  public final AppCompatTextView txtSwitch;

  /**
   * The parameter order must match the subclass's super call, and each parameter is stored
   * unchanged in the field of the same name.
   */
  protected LayoutSectionCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnFilter, LinearLayoutCompat btnSort,
      LinearLayoutCompat layoutComplete, LinearLayoutCompat rightLayout,
      LinearLayoutCompat rightSearchResult, SwitchCompat switchComplete,
      AppCompatTextView txtFilter, AppCompatTextView txtSearchResultCount,
      AppCompatTextView txtSort, AppCompatTextView txtSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.layoutComplete = layoutComplete;
    this.rightLayout = rightLayout;
    this.rightSearchResult = rightSearchResult;
    this.switchComplete = switchComplete;
    this.txtFilter = txtFilter;
    this.txtSearchResultCount = txtSearchResultCount;
    this.txtSort = txtSort;
    this.txtSwitch = txtSwitch;
  }

  @NonNull
  public static LayoutSectionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; in that case attachToRoot has no effect and no parent layout params are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSectionCompleteBinding>inflateInternal(inflater, R.layout.layout_section_complete, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSectionCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the returned root carries no parent layout params.
    return ViewDataBinding.<LayoutSectionCompleteBinding>inflateInternal(inflater, R.layout.layout_section_complete, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSectionCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this binding type, and the result is cast
    // to the concrete type. The view should be the root of an inflated layout_section_complete.
    return (LayoutSectionCompleteBinding)bind(component, view, R.layout.layout_section_complete);
  }

  @NonNull
  public static LayoutSectionCompleteBinding bind(@NonNull View view) {
    // Convenience form that uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
