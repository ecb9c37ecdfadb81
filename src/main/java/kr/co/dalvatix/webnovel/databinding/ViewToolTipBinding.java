/*
 * Wraps the view_tool_tip layout, whose root is a LinearLayoutCompat, and exposes five children:
 * an inner background layout, arrow and close icons, and title and body text views. inflate always
 * inflates without attaching and then, if asked, adds the root to the parent before passing it to
 * bind. bind resolves the five ids in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only a fully resolved set of views reaches the private
 * constructor.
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

public final class ViewToolTipBinding implements ViewBinding {
  /**
   * Private behind getRoot, so the root keeps its LinearLayoutCompat type. bgToolTip is a separate
   * child found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bgToolTip;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView txtTooltipText;

  @NonNull
  public final AppCompatTextView txtTooltipTitle;

  /**
   * Private, so bind is the sole creator, and bind calls it only after all five lookups returned
   * non-null.
   */
  private ViewToolTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bgToolTip, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView txtTooltipText,
      @NonNull AppCompatTextView txtTooltipTitle) {
    this.rootView = rootView;
    this.bgToolTip = bgToolTip;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.txtTooltipText = txtTooltipText;
    this.txtTooltipTitle = txtTooltipTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the tool tip's own root, not the parent. bind needs that
    // root to find the children and to cast.
    View root = inflater.inflate(R.layout.view_tool_tip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolTipBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that came back null.
    int id;
    // Any null result breaks out of this block and falls through to the exception.
    missingId: {
      id = R.id.bg_tool_tip;
      LinearLayoutCompat bgToolTip = ViewBindings.findChildViewById(rootView, id);
      if (bgToolTip == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_tooltip_text;
      AppCompatTextView txtTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltipText == null) {
        break missingId;
      }

      id = R.id.txt_tooltip_title;
      AppCompatTextView txtTooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTooltipTitle == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new ViewToolTipBinding((LinearLayoutCompat) rootView, bgToolTip, ivArrow, ivClose,
          txtTooltipText, txtTooltipTitle);
    }
    // The message carries the resource name, for example "package:id/iv_close" when the close icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
