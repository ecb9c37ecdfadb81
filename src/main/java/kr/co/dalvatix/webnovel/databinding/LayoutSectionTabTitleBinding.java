/*
 * Declares the tab-title layout as a data-binding class with public fields for its five views: a
 * more button, a title row, a right-side row, a TabLayout and a title text. The static inflate and
 * bind overloads all pass the layout_section_tab_title layout ID to ViewDataBinding helpers, which
 * create the concrete subclass. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component as an Object.
 * Unlike the ViewBinding classes here, this class does no per-view null checks of its own.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public abstract class LayoutSectionTabTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnMore;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final TabLayout sectionTabLayout;

  @NonNull
  public final AppCompatTextView txtSectionTitle;

  /**
   * Subclasses pass the views they mapped, along with the count of observed local fields that
   * ViewDataBinding tracks, and this constructor only stores the five references.
   */
  protected LayoutSectionTabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnMore, LinearLayoutCompat layoutTitle, LinearLayoutCompat rightLayout,
      TabLayout sectionTabLayout, AppCompatTextView txtSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.layoutTitle = layoutTitle;
    this.rightLayout = rightLayout;
    this.sectionTabLayout = sectionTabLayout;
    this.txtSectionTitle = txtSectionTitle;
  }

  @NonNull
  public static LayoutSectionTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSectionTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID given here and returns the binding object built for
    // that layout, cast to this type.
    return ViewDataBinding.<LayoutSectionTabTitleBinding>inflateInternal(inflater, R.layout.layout_section_tab_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSectionTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutSectionTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with the parent fixed to null and attachment to false.
    return ViewDataBinding.<LayoutSectionTabTitleBinding>inflateInternal(inflater, R.layout.layout_section_tab_title, null, false, component);
  }

  @NonNull
  public static LayoutSectionTabTitleBinding bind(@NonNull View view) {
    // The view must be the root of a layout_section_tab_title inflation, because the lookup below
    // is keyed on that layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSectionTabTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind builds a binding for the view from the given layout ID, and
    // the cast makes the result this type.
    return (LayoutSectionTabTitleBinding)bind(component, view, R.layout.layout_section_tab_title);
  }
}
