/*
 * Binds the views of the fragment_contents_choice layout, a ConstraintLayout root holding two
 * FrameLayout cards and one text view, into final fields. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each child by id and either returns a filled
 * binding or throws, naming the first id it could not find. getRoot then returns that same root
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;

public final class FragmentContentsChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardNovel;

  @NonNull
  public final FrameLayout cardToon;

  @NonNull
  public final AppCompatTextView txtContents;

  private FragmentContentsChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardNovel, @NonNull FrameLayout cardToon,
      @NonNull AppCompatTextView txtContents) {
    this.rootView = rootView;
    this.cardNovel = cardNovel;
    this.cardToon = cardToon;
    this.txtContents = txtContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML are not turned into
    // layout params, so whoever attaches the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentsChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-typed layout params while
    // inflate still returns the layout's own root, which bind needs. attachToParent true requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_contents_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentsChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.card_novel;
      FrameLayout cardNovel = ViewBindings.findChildViewById(rootView, id);
      if (cardNovel == null) {
        break missingId;
      }

      id = R.id.card_toon;
      FrameLayout cardToon = ViewBindings.findChildViewById(rootView, id);
      if (cardToon == null) {
        break missingId;
      }

      id = R.id.txt_contents;
      AppCompatTextView txtContents = ViewBindings.findChildViewById(rootView, id);
      if (txtContents == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even when all three children were found.
      return new FragmentContentsChoiceBinding((ConstraintLayout) rootView, cardNovel, cardToon,
          txtContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
