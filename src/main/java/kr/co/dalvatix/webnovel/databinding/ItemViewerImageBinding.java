/*
 * Binds item_viewer_image, a RelativeLayout root with an image, a bookmark icon, a layout_parent
 * container and a slide_back frame. inflate creates the tree and passes the root to bind. bind
 * finds the four children by id and keeps them in final fields. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ItemViewerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final LinearLayoutCompat layoutParent;

  @NonNull
  public final FrameLayout slideBack;

  private ItemViewerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivBookmark,
      @NonNull LinearLayoutCompat layoutParent, @NonNull FrameLayout slideBack) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBookmark = ivBookmark;
    this.layoutParent = layoutParent;
    this.slideBack = slideBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and addView is called separately, so bind receives the inflated root rather
    // than the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewerImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it naming the absent view. The first
    // missing one in the order image_view, iv_bookmark, layout_parent, slide_back is reported.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      LinearLayoutCompat layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.slide_back;
      FrameLayout slideBack = ViewBindings.findChildViewById(rootView, id);
      if (slideBack == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewerImageBinding((RelativeLayout) rootView, imageView, ivBookmark,
          layoutParent, slideBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
