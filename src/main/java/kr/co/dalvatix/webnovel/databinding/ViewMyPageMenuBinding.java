/*
 * Wraps a My Page menu entry: a LinearLayoutCompat root holding a dot image, an icon image and a
 * title text view. inflate builds the layout and delegates to bind. bind resolves the three
 * children in the order dot, icon, title and stops at the first one missing. The result exposes
 * each child as a public final field, plus the root through getRoot.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewMyPageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ViewMyPageMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDot, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyPageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyPageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_my_page_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyPageMenuBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path can report it.
    int id;
    // Lookups run in order, and the first null breaks out. If iv_dot and iv_icon are present but
    // txt_title is not, id is left at R.id.txt_title and only that name appears in the message.
    missingId: {
      id = R.id.iv_dot;
      AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast needs the root to be a
      // LinearLayoutCompat.
      return new ViewMyPageMenuBinding((LinearLayoutCompat) rootView, ivDot, ivIcon, txtTitle);
    }
    // Turns the integer id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
