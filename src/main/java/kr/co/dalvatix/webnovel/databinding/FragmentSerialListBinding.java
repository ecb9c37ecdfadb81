/*
 * Gives typed access to the fragment_serial_list layout: a ConstraintLayout root holding a
 * FloatingActionButton and a RecyclerView. inflate builds the tree and bind looks up both children
 * by id, button first. It throws a NullPointerException naming the first absent id, otherwise it
 * wraps the root and both views in a new instance.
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

/**
 * A view binding representing an XML layout file.
 * <p>
 * It binds views in {@code fragment_serial_list.xml} to {@link FragmentSerialListBinding}.
 */
public final class FragmentSerialListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so another root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final RecyclerView recyclerViewSerial;

  private FragmentSerialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabUp, @NonNull RecyclerView recyclerViewSerial) {
    this.rootView = rootView;
    this.fabUp = fabUp;
    this.recyclerViewSerial = recyclerViewSerial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. When attachToParent is true, addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_serial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, with id holding the failed
    // id.
    missingId: {
      id = R.id.fab_up;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.recycler_view_serial;
      RecyclerView recyclerViewSerial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSerial == null) {
        break missingId;
      }

      // Reached only after both fab_up and recycler_view_serial were found.
      return new FragmentSerialListBinding((ConstraintLayout) rootView, fabUp, recyclerViewSerial);
    }
    // Example: with fab_up present but recycler_view_serial absent, id holds
    // R.id.recycler_view_serial and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
