/*
 * Binds the writer-profile section layout, a ConstraintLayout root holding a profile image and two
 * text views. inflate creates the tree and passes it to bind, which resolves the image first, then
 * the nickname text, then the writer text. If all three are found, bind returns an immutable
 * holder exposing them through public fields. The first one missing stops the lookup, and bind
 * throws a NullPointerException naming that id, so the later lookups never run.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionWriterProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatTextView txtNickName;

  @NonNull
  public final AppCompatTextView txtWriter;

  private LayoutSectionWriterProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatTextView txtNickName,
      @NonNull AppCompatTextView txtWriter) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.txtNickName = txtNickName;
    this.txtWriter = txtWriter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionWriterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root stays detached and takes no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionWriterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section_writer_profile, parent, false);
    // addView runs only when asked, and it needs a non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionWriterProfileBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for the error. If both the image and the nickname are missing, only the
    // image's id is reported, because the first break ends the search.
    missingId: {
      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.txt_nick_name;
      AppCompatTextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      // Reached only after the two earlier lookups succeeded.
      id = R.id.txt_writer;
      AppCompatTextView txtWriter = ViewBindings.findChildViewById(rootView, id);
      if (txtWriter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException on this cast.
      return new LayoutSectionWriterProfileBinding((ConstraintLayout) rootView, ivProfile,
          txtNickName, txtWriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix joined to the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
