/*
 * Wraps the layout_section_chips layout, whose root is a LinearLayoutCompat holding a ChipGroup
 * and a title text view. inflate reads the layout and passes the root to bind. bind looks up each
 * required child by ID and throws NullPointerException naming the first one it cannot find.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionChipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView txtTitle;

  private LayoutSectionChipsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipGroup, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself rather than parent, then adds
    // it by hand. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_section_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionChipsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks to the error path below. Reaching the
    // return means both views were found, chip_group first and txt_title second.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayoutCompat, as inflate provides; any
      // other root type raises ClassCastException.
      return new LayoutSectionChipsBinding((LinearLayoutCompat) rootView, chipGroup, txtTitle);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
