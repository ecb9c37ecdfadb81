/*
 * Binds the keyword section layout: a LinearLayoutCompat root containing an image, a keyword
 * RecyclerView, a genre text and an inner LinearLayoutCompat. Callers get an instance from inflate
 * or bind. bind returns only after all four ids were found, so every public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final AppCompatTextView txtGenre;

  /**
   * Distinct from the root even though it has the same class; it is the child found at txt_layout.
   */
  @NonNull
  public final LinearLayoutCompat txtLayout;

  private LayoutSectionKeywordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull RecyclerView rvKeyword,
      @NonNull AppCompatTextView txtGenre, @NonNull LinearLayoutCompat txtLayout) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvKeyword = rvKeyword;
    this.txtGenre = txtGenre;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_section_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionKeywordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_image, rv_keyword, txt_genre, txt_layout, and id is set before
    // each one, so after a break it holds the first id not found. For example, if rv_keyword and
    // txt_genre are both absent, the error names rv_keyword.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.txt_genre;
      AppCompatTextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      LinearLayoutCompat txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root class throws ClassCastException
      // here, not the missing-view error.
      return new LayoutSectionKeywordBinding((LinearLayoutCompat) rootView, ivImage, rvKeyword,
          txtGenre, txtLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
