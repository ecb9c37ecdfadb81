/*
 * Wraps the keyword badge layout, exposing its FrameLayout and the title text inside it. inflate
 * builds R.layout.view_contents_home_keyword_badge and passes the tree to bind. bind needs only
 * one id lookup, for the title, and throws a NullPointerException naming it when it is missing.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class ViewContentsHomeKeywordBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutKeywordBadge;

  @NonNull
  public final AppCompatTextView txtRoundTabTitle;

  private ViewContentsHomeKeywordBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutKeywordBadge, @NonNull AppCompatTextView txtRoundTabTitle) {
    this.rootView = rootView;
    this.layoutKeywordBadge = layoutKeywordBadge;
    this.txtRoundTabTitle = txtRoundTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentsHomeKeywordBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentsHomeKeywordBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off during inflation and done below only when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_contents_home_keyword_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentsHomeKeywordBadgeBinding bind(@NonNull View rootView) {
    // The root itself is the badge layout; only the title view has to be looked up.
    int id;
    missingId: {
      // The badge layout is the root view itself, so it is taken by cast rather than by an id
      // lookup. layoutKeywordBadge and getRoot() therefore refer to the same view. A root that is
      // not a FrameLayout throws ClassCastException here, before the title is searched.
      FrameLayout layoutKeywordBadge = (FrameLayout) rootView;

      id = R.id.txt_round_tab_title;
      AppCompatTextView txtRoundTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundTabTitle == null) {
        break missingId;
      }

      return new ViewContentsHomeKeywordBadgeBinding((FrameLayout) rootView, layoutKeywordBadge,
          txtRoundTabTitle);
    }
    // Only the title lookup can break out, so id here always holds R.id.txt_round_tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
