package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

/**
 * Device manager list item; inflates the {@code item_device_manager} layout.
 */
public final class ItemDeviceManagerBinding implements ViewBinding {
  /**
   * Root view of the inflated layout (ConstraintLayout).
   */
  private final ConstraintLayout rootView;

  /**
   * Delete button (`@+id/btn_delete`).
   */
  public final AppCompatTextView btnDelete;

  /**
   * Device name (`@+id/txt_device_name`).
   */
  public final AppCompatTextView txtDeviceName;

  /**
   * Registration date (`@+id/txtRegDate`).
   */
  public final AppCompatTextView txtRegDate;

  /**
   * Private, so only bind creates instances, after checking all three views.
   */
  private ItemDeviceManagerBinding(ConstraintLayout rootView, AppCompatTextView btnDelete,
      AppCompatTextView txtDeviceName, AppCompatTextView txtRegDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtDeviceName = txtDeviceName;
    this.txtRegDate = txtRegDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view and returns a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding}. The inflated XML file must match the structure of {@link kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding}, otherwise a {@link NullPointerException} will be thrown.
   */
  public static ItemDeviceManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view and returns a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding}. The inflated XML file must match the structure of {@link kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding}, otherwise a {@link NullPointerException} will be thrown.
   * @param inflater Used to inflate the layout XML file.
   * @param root Parent used for the layout parameters of the inflated view.
   * @param attachToRoot If <code>true</code>, attaches the inflated view to <code>root</code>.
   */
  public static ItemDeviceManagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates with false and attaches manually below. Root still provides layout params, and the
    // returned view is the item root rather than the parent, which bind requires.
    View view = inflater.inflate(R.layout.item_device_manager, root, false);
    // attachToRoot true with a null root throws a NullPointerException at addView.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a new instance of {@link kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding} to a view hierarchy. If {@code view} does not match the structure, a {@link NullPointerException} will be thrown.
   * @param rootView Bind a view hierarchy starting from the {@link android.view.View}. The provided view must have the same structure as {@link kr.co.dalvatix.webnovel.databinding.ItemDeviceManagerBinding}. If the view does not match, a {@link NullPointerException} will be thrown.
   */
  public static ItemDeviceManagerBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any missing view breaks out to the throw below. id keeps the ID of the failed lookup, so the
    // first missing one in this order is reported.
    missingId: {
      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      // This ID is camelCase, unlike its siblings. The field name txtRegDate follows it, so
      // renaming the ID in the layout changes the field callers use.
      id = R.id.txtRegDate;
      AppCompatTextView txtRegDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegDate == null) {
        break missingId;
      }

      // Fails with a ClassCastException, not a NullPointerException, if the layout root is not a
      // ConstraintLayout.
      return new ItemDeviceManagerBinding((ConstraintLayout) rootView, btnDelete, txtDeviceName,
          txtRegDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
