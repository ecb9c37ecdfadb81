/*
 * Binds the main settings layout. inflate creates the view tree, and bind finds eight
 * ItemSettingView rows and the sub-toolbar by id, then passes them to the private constructor in a
 * fixed argument order. The fields are final, so a binding keeps pointing at the views it was
 * built with. A missing id stops bind with a NullPointerException that carries the id's resource
 * name, so bind never returns a binding with null fields.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemSettingView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemSettingView btnSettingAutoDownload;

  @NonNull
  public final ItemSettingView btnSettingCompany;

  @NonNull
  public final ItemSettingView btnSettingDevice;

  @NonNull
  public final ItemSettingView btnSettingPush;

  @NonNull
  public final ItemSettingView btnSettingRecommend;

  @NonNull
  public final ItemSettingView btnSettingStorage;

  @NonNull
  public final ItemSettingView btnSettingTheme;

  @NonNull
  public final ItemSettingView btnSettingVersion;

  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  /**
   * The constructor only stores references. All lookups and checks happen in bind, which is its
   * only caller.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemSettingView btnSettingAutoDownload, @NonNull ItemSettingView btnSettingCompany,
      @NonNull ItemSettingView btnSettingDevice, @NonNull ItemSettingView btnSettingPush,
      @NonNull ItemSettingView btnSettingRecommend, @NonNull ItemSettingView btnSettingStorage,
      @NonNull ItemSettingView btnSettingTheme, @NonNull ItemSettingView btnSettingVersion,
      @NonNull LayoutToolbarSubBinding toolbarSub) {
    this.rootView = rootView;
    this.btnSettingAutoDownload = btnSettingAutoDownload;
    this.btnSettingCompany = btnSettingCompany;
    this.btnSettingDevice = btnSettingDevice;
    this.btnSettingPush = btnSettingPush;
    this.btnSettingRecommend = btnSettingRecommend;
    this.btnSettingStorage = btnSettingStorage;
    this.btnSettingTheme = btnSettingTheme;
    this.btnSettingVersion = btnSettingVersion;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attachToRoot is false. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_setting_auto_download;
      // findChildViewById searches beneath rootView and returns null when no child has the id. A
      // match of another view class fails this assignment with ClassCastException.
      ItemSettingView btnSettingAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingAutoDownload == null) {
        break missingId;
      }

      id = R.id.btn_setting_company;
      ItemSettingView btnSettingCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingCompany == null) {
        break missingId;
      }

      id = R.id.btn_setting_device;
      ItemSettingView btnSettingDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingDevice == null) {
        break missingId;
      }

      id = R.id.btn_setting_push;
      ItemSettingView btnSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPush == null) {
        break missingId;
      }

      id = R.id.btn_setting_recommend;
      ItemSettingView btnSettingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingRecommend == null) {
        break missingId;
      }

      id = R.id.btn_setting_storage;
      ItemSettingView btnSettingStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingStorage == null) {
        break missingId;
      }

      id = R.id.btn_setting_theme;
      ItemSettingView btnSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingTheme == null) {
        break missingId;
      }

      id = R.id.btn_setting_version;
      ItemSettingView btnSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingVersion == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a missing toolbar is reported only after all eight rows
      // were found.
      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      // The argument order must match the constructor's parameter list. All rows share one type,
      // so swapping two would compile but wire the wrong views to the fields.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnSettingAutoDownload,
          btnSettingCompany, btnSettingDevice, btnSettingPush, btnSettingRecommend,
          btnSettingStorage, btnSettingTheme, btnSettingVersion, binding_toolbarSub);
    }
    // If the first four rows are found but btn_setting_recommend is not, id still holds that id at
    // the break, and the exception message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
