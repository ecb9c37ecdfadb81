/*
 * Gives typed access to a layout whose root is a LinearLayoutCompat holding a ViewPager2 with id
 * viewpager2. Both inflate overloads end in bind, which looks the pager up by id. If the pager is
 * absent, bind throws a NullPointerException naming the missing resource, so a binding object
 * exists only once its required child has been found.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.co.dalvatix.webnovel.R;

public final class LayoutSectionContentsHomeBookInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager2 viewpager2;

  private LayoutSectionContentsHomeBookInfoDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the parent's type; attaching is done by addView below, so the returned root is always
    // the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.layout_section_contents_home_book_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionContentsHomeBookInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to one shared error path, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayoutCompat; any other root
      // type fails here with ClassCastException.
      return new LayoutSectionContentsHomeBookInfoDetailBinding((LinearLayoutCompat) rootView, viewpager2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like "Missing required view with ID: kr.co.dalvatix.webnovel:id/viewpager2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
