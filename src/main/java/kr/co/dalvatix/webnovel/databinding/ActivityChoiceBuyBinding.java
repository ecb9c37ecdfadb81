/*
 * Binds the activity_choice_buy layout. inflate builds the tree and calls bind, which finds five
 * required children under a ConstraintLayout root and throws on the first absent one. Two of them,
 * layout_title and sub_toolbar, are included layouts and are stored as their own bindings, so
 * their inner views are reached through those objects.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ActivityChoiceBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBuy;

  /**
   * Nested binding of the included title layout, not a raw view.
   */
  @NonNull
  public final LayoutSectionChapterTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarSubBinding subToolbar;

  @NonNull
  public final AppCompatTextView txtBtnBuy;

  private ActivityChoiceBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBuy, @NonNull LayoutSectionChapterTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarSubBinding subToolbar,
      @NonNull AppCompatTextView txtBtnBuy) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.subToolbar = subToolbar;
    this.txtBtnBuy = txtBtnBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and addView below attaches the root when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_choice_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceBuyBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_buy;
      FrameLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included root is wrapped right after its lookup, ahead of the remaining checks for
      // recycler_view, sub_toolbar and txt_btn_buy.
      LayoutSectionChapterTitleBinding binding_layoutTitle = LayoutSectionChapterTitleBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      View subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }
      LayoutToolbarSubBinding binding_subToolbar = LayoutToolbarSubBinding.bind(subToolbar);

      id = R.id.txt_btn_buy;
      AppCompatTextView txtBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnBuy == null) {
        break missingId;
      }

      // Reached only when all five IDs resolved. The cast fails unless the layout's root is a
      // ConstraintLayout.
      return new ActivityChoiceBuyBinding((ConstraintLayout) rootView, btnBuy, binding_layoutTitle,
          recyclerView, binding_subToolbar, txtBtnBuy);
    }
    // id holds the first ID that failed; for example, it is R.id.recycler_view if btn_buy and
    // layout_title were found. getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
