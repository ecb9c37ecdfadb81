/*
 * Wraps the item_push_setting layout in a holder of seven typed views under a ConstraintLayout
 * root: a frame, a linear container, a switch and four text views. inflate builds the view tree
 * from the resource and hands it to bind. bind resolves each id in a fixed order and either
 * returns a fully filled holder or throws, naming the first id it could not find. The fields are
 * final and set once, so a holder never points at a partly found layout.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemPushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSwitch;

  @NonNull
  public final LinearLayoutCompat llPushSetting;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final AppCompatTextView txtContents;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtValue;

  private ItemPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnSwitch, @NonNull LinearLayoutCompat llPushSetting,
      @NonNull SwitchCompat switchSetting, @NonNull AppCompatTextView txtContents,
      @NonNull AppCompatTextView txtSubTitle, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.llPushSetting = llPushSetting;
    this.switchSetting = switchSetting;
    this.txtContents = txtContents;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params from that
    // parent; attachToParent then decides whether the root is added right away.
    View root = inflater.inflate(R.layout.item_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both switch_setting and txt_title were absent,
      // the message names switch_setting, because it is checked first and the break skips the
      // rest.
      id = R.id.btn_switch;
      FrameLayout btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ll_push_setting;
      LinearLayoutCompat llPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPushSetting == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.txt_contents;
      AppCompatTextView txtContents = ViewBindings.findChildViewById(rootView, id);
      if (txtContents == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This id is spelled txtValue, unlike the snake_case ids above, and the lookup succeeds only
      // if the layout uses exactly that id.
      id = R.id.txtValue;
      AppCompatTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ItemPushSettingBinding((ConstraintLayout) rootView, btnSwitch, llPushSetting,
          switchSetting, txtContents, txtSubTitle, txtTitle, txtValue);
    }
    // getResourceName maps the saved int id back to its package-qualified name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
