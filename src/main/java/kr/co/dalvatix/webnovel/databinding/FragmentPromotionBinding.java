/*
 * Binds the fragment_promotion layout to its floating button and list. inflate builds the tree
 * from R.layout.fragment_promotion and hands the root to bind. bind resolves both children by ID,
 * in that order, and throws NullPointerException naming the first one missing. The private
 * constructor means instances come only from bind.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final RecyclerView recyclerViewPromotion;

  private FragmentPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabUp, @NonNull RecyclerView recyclerViewPromotion) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.recyclerViewPromotion = recyclerViewPromotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes only the root's layout parameters; attaching happens
    // separately. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id naming the absent view for the
    // message after the block.
    missingId: {
      id = R.id.fab_up;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.recycler_view_promotion;
      RecyclerView recyclerViewPromotion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPromotion == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. The layout root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, fabUp,
          recyclerViewPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
