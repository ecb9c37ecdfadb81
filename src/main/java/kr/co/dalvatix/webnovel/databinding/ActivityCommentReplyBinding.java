/*
 * Binds the activity_comment_reply layout. The inflate methods build the tree and call bind, which
 * locates seven required children under a ConstraintLayout root in field order and passes them to
 * the private constructor. The toolbar include is stored as a LayoutToolbarSubBinding, and every
 * other child is kept as the view type declared for its field. If any ID is missing, bind throws a
 * NullPointerException naming the first absent one instead of returning.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.edit.BPEditTextView;
import kr.co.dalvatix.webnovel.ui.component.tab.RoundTabItemView;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BPEditTextView bpEditText;

  @NonNull
  public final RoundTabItemView btnSend;

  @NonNull
  public final LinearLayoutCompat layoutInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  @NonNull
  public final AppCompatTextView txtCount;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Private; only bind calls it, and only after every argument was found.
   */
  private ActivityCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BPEditTextView bpEditText, @NonNull RoundTabItemView btnSend,
      @NonNull LinearLayoutCompat layoutInput, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarSubBinding toolbar, @NonNull AppCompatTextView txtCount,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.bpEditText = bpEditText;
    this.btnSend = btnSend;
    this.layoutInput = layoutInput;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtCount = txtCount;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional parent only gives the root its layout params
    // until addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bp_edit_text;
      BPEditTextView bpEditText = ViewBindings.findChildViewById(rootView, id);
      if (bpEditText == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RoundTabItemView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayoutCompat layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is first found as a View, then wrapped by
      // LayoutToolbarSubBinding.bind. The wrapper, not this view, goes into the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarSubBinding binding_toolbar = LayoutToolbarSubBinding.bind(toolbar);

      id = R.id.txt_count;
      AppCompatTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, matching getRoot's return type.
      return new ActivityCommentReplyBinding((ConstraintLayout) rootView, bpEditText, btnSend,
          layoutInput, recyclerView, binding_toolbar, txtCount, viewBorder);
    }
    // Reached only by a break. If, say, layout_input is absent, id is R.id.layout_input, and the
    // message ends with its resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
