/*
 * Connects the chapter download layout to typed references in the same way. inflate builds the
 * view tree from the layout resource, and bind looks up eight named views, one of them an included
 * layout wrapped in its own binding class. The private constructor stores the results with the
 * root, so each instance comes from bind with every field non-null. A missing view stops bind with
 * an exception naming it.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.BPProgressBar;

public final class FragmentDownloadChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding for an included layout, not a plain view; the views inside it are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutSectionEmptyDataBinding emptyDataView;

  @NonNull
  public final FloatingActionButton fabUp;

  @NonNull
  public final ConstraintLayout parentModify;

  @NonNull
  public final ConstraintLayout parentTopSection;

  @NonNull
  public final BPProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtAllTypeDownloadSize;

  @NonNull
  public final AppCompatTextView txtEdit;

  /**
   * Only bind calls this, after each argument has been looked up and found non-null, including the
   * nested binding.
   */
  private FragmentDownloadChapterBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSectionEmptyDataBinding emptyDataView,
      @NonNull FloatingActionButton fabUp, @NonNull ConstraintLayout parentModify,
      @NonNull ConstraintLayout parentTopSection, @NonNull BPProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView txtAllTypeDownloadSize,
      @NonNull AppCompatTextView txtEdit) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.fabUp = fabUp;
    this.parentModify = parentModify;
    this.parentTopSection = parentTopSection;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txtAllTypeDownloadSize = txtAllTypeDownloadSize;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the other overload's callers, parent must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view stays the layout root, while parent still lets the
    // inflater build fitting layout params.
    View root = inflater.inflate(R.layout.fragment_download_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadChapterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out leaves id on the failed view. Reaching the return means all eight lookups
    // succeeded, checked in the order written.
    missingId: {
      id = R.id.empty_data_view;
      // Looked up as a plain View, since only its presence matters here; typed access comes from
      // the nested bind below.
      View emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates from this call rather than through
      // the report at the end of this method.
      LayoutSectionEmptyDataBinding binding_emptyDataView = LayoutSectionEmptyDataBinding.bind(emptyDataView);

      id = R.id.fab_up;
      FloatingActionButton fabUp = ViewBindings.findChildViewById(rootView, id);
      if (fabUp == null) {
        break missingId;
      }

      id = R.id.parent_modify;
      ConstraintLayout parentModify = ViewBindings.findChildViewById(rootView, id);
      if (parentModify == null) {
        break missingId;
      }

      id = R.id.parent_top_section;
      ConstraintLayout parentTopSection = ViewBindings.findChildViewById(rootView, id);
      if (parentTopSection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BPProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_all_type_download_size;
      AppCompatTextView txtAllTypeDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (txtAllTypeDownloadSize == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      AppCompatTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      return new FragmentDownloadChapterBinding((FrameLayout) rootView, binding_emptyDataView,
          fabUp, parentModify, parentTopSection, progressBar, recyclerView,
          txtAllTypeDownloadSize, txtEdit);
    }
    // Resolves the id left by the failed step; for example, a failed progress_bar lookup gives a
    // name ending in id/progress_bar. The throw means no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
