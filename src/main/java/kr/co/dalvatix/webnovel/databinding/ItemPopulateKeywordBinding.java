/*
 * Wraps the item_populate_keyword layout, a LinearLayoutCompat holding two copies of the same
 * sub-layout, view_keyword_01 and view_keyword_02. bind finds each copy by its own id and wraps it
 * with ViewPopulateKeywordBinding.bind. The result is two independent holders of one type whose
 * fields point into different subtrees.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemPopulateKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holder for the first copy; its fields share names with those of viewKeyword02 but refer to
   * separate views.
   */
  @NonNull
  public final ViewPopulateKeywordBinding viewKeyword01;

  @NonNull
  public final ViewPopulateKeywordBinding viewKeyword02;

  private ItemPopulateKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPopulateKeywordBinding viewKeyword01,
      @NonNull ViewPopulateKeywordBinding viewKeyword02) {
    this.rootView = rootView;
    this.viewKeyword01 = viewKeyword01;
    this.viewKeyword02 = viewKeyword02;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopulateKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopulateKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attaching to parent happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_populate_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopulateKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_keyword_01;
      View viewKeyword01 = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyword01 == null) {
        break missingId;
      }
      // The first nested bind runs before the second id is looked up, so an exception from it ends
      // the method before view_keyword_02 is checked.
      ViewPopulateKeywordBinding binding_viewKeyword01 = ViewPopulateKeywordBinding.bind(viewKeyword01);

      id = R.id.view_keyword_02;
      View viewKeyword02 = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyword02 == null) {
        break missingId;
      }
      ViewPopulateKeywordBinding binding_viewKeyword02 = ViewPopulateKeywordBinding.bind(viewKeyword02);

      // The cast to LinearLayoutCompat fails with ClassCastException if bind is given a different
      // root type.
      return new ItemPopulateKeywordBinding((LinearLayoutCompat) rootView, binding_viewKeyword01,
          binding_viewKeyword02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
