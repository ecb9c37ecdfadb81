/*
 * Binds the fragment_genre_choice layout to typed references for its buttons, texts, tab bar, list
 * and an embedded empty-state section. inflate builds the tree and hands its root to bind. bind
 * looks up eleven required views in order and throws on the first one missing. The empty-state
 * section is not a plain view field: bind wraps it in its own ViewGenreEmptyChoiceBinding. Callers
 * therefore reach its children through emptyView rather than through this class.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kr.co.dalvatix.webnovel.R;

public final class FragmentGenreChoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as FrameLayout because bind casts the layout root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAllCancel;

  @NonNull
  public final AppCompatTextView btnCoverMix;

  @NonNull
  public final LinearLayoutCompat btnInterestConfirm;

  /**
   * Holds a nested binding rather than a view. It is built from the view found under
   * R.id.empty_view, whose root is reachable through that binding's own getRoot.
   */
  @NonNull
  public final ViewGenreEmptyChoiceBinding emptyView;

  @NonNull
  public final ConstraintLayout parentChoiceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtContents;

  @NonNull
  public final AppCompatTextView txtSelectCount;

  @NonNull
  public final AppCompatTextView txtSelectMaxCount;

  @NonNull
  public final AppCompatTextView txtSubContents;

  private FragmentGenreChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnAllCancel, @NonNull AppCompatTextView btnCoverMix,
      @NonNull LinearLayoutCompat btnInterestConfirm, @NonNull ViewGenreEmptyChoiceBinding emptyView,
      @NonNull ConstraintLayout parentChoiceView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView txtContents,
      @NonNull AppCompatTextView txtSelectCount, @NonNull AppCompatTextView txtSelectMaxCount,
      @NonNull AppCompatTextView txtSubContents) {
    this.rootView = rootView;
    this.btnAllCancel = btnAllCancel;
    this.btnCoverMix = btnCoverMix;
    this.btnInterestConfirm = btnInterestConfirm;
    this.emptyView = emptyView;
    this.parentChoiceView = parentChoiceView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.txtContents = txtContents;
    this.txtSelectCount = txtSelectCount;
    this.txtSelectMaxCount = txtSelectMaxCount;
    this.txtSubContents = txtSubContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenreChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenreChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters for the root here. Attaching is done
    // separately below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_genre_choice, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenreChoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup share one error path. id is set before each
    // lookup, so after a break it names the view that was not found. Later views are not checked
    // once one fails.
    missingId: {
      id = R.id.btn_all_cancel;
      AppCompatTextView btnAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCancel == null) {
        break missingId;
      }

      id = R.id.btn_cover_mix;
      AppCompatTextView btnCoverMix = ViewBindings.findChildViewById(rootView, id);
      if (btnCoverMix == null) {
        break missingId;
      }

      id = R.id.btn_interest_confirm;
      LinearLayoutCompat btnInterestConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnInterestConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested bind call.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before parent_choice_view is looked up, so anything the nested bind throws surfaces
      // ahead of later lookups in this method.
      ViewGenreEmptyChoiceBinding binding_emptyView = ViewGenreEmptyChoiceBinding.bind(emptyView);

      id = R.id.parent_choice_view;
      ConstraintLayout parentChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (parentChoiceView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_contents;
      AppCompatTextView txtContents = ViewBindings.findChildViewById(rootView, id);
      if (txtContents == null) {
        break missingId;
      }

      id = R.id.txt_select_count;
      AppCompatTextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCount == null) {
        break missingId;
      }

      id = R.id.txt_select_max_count;
      AppCompatTextView txtSelectMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectMaxCount == null) {
        break missingId;
      }

      id = R.id.txt_sub_contents;
      AppCompatTextView txtSubContents = ViewBindings.findChildViewById(rootView, id);
      if (txtSubContents == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast to FrameLayout throws
      // ClassCastException if the layout root is of another class.
      return new FragmentGenreChoiceBinding((FrameLayout) rootView, btnAllCancel, btnCoverMix,
          btnInterestConfirm, binding_emptyView, parentChoiceView, recyclerView, tabLayout,
          txtContents, txtSelectCount, txtSelectMaxCount, txtSubContents);
    }
    // getResourceName returns the package:type/entry form, for example
    // "kr.co.dalvatix.webnovel:id/tab_layout", which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
