/*
 * Wraps the item_notice layout, whose root is a LinearLayoutCompat, and exposes six children: an
 * icon, an inner LinearLayoutCompat and four text views for type, title, date and contents. bind
 * checks the ids one after another and stops at the first one that is missing. A successful return
 * therefore means all six were found and every public field is non-null. Both inflate overloads
 * end in bind, which makes a new holder on each call.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Nested container found by id like the others; it is held as a plain view, not as a separate
   * binding.
   */
  @NonNull
  public final LinearLayoutCompat layoutBottomNotice;

  @NonNull
  public final AppCompatTextView txtNoticeContents;

  @NonNull
  public final AppCompatTextView txtNoticeDate;

  @NonNull
  public final AppCompatTextView txtNoticeTitle;

  @NonNull
  public final AppCompatTextView txtNoticeType;

  private ItemNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat layoutBottomNotice,
      @NonNull AppCompatTextView txtNoticeContents, @NonNull AppCompatTextView txtNoticeDate,
      @NonNull AppCompatTextView txtNoticeTitle, @NonNull AppCompatTextView txtNoticeType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutBottomNotice = layoutBottomNotice;
    this.txtNoticeContents = txtNoticeContents;
    this.txtNoticeDate = txtNoticeDate;
    this.txtNoticeTitle = txtNoticeTitle;
    this.txtNoticeType = txtNoticeType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params while
    // leaving the add to the check below. Passing attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share one id variable, and whichever assignment ran last when a break fires
    // is the id reported. For example, if txt_notice_date is missing, the icon, inner layout and
    // contents view are found and the fourth lookup breaks. The message then names
    // txt_notice_date, and title and type are never checked.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_notice;
      LinearLayoutCompat layoutBottomNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNotice == null) {
        break missingId;
      }

      id = R.id.txt_notice_contents;
      AppCompatTextView txtNoticeContents = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeContents == null) {
        break missingId;
      }

      id = R.id.txt_notice_date;
      AppCompatTextView txtNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeDate == null) {
        break missingId;
      }

      id = R.id.txt_notice_title;
      AppCompatTextView txtNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeTitle == null) {
        break missingId;
      }

      id = R.id.txt_notice_type;
      AppCompatTextView txtNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeType == null) {
        break missingId;
      }

      return new ItemNoticeBinding((LinearLayoutCompat) rootView, ivIcon, layoutBottomNotice,
          txtNoticeContents, txtNoticeDate, txtNoticeTitle, txtNoticeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
