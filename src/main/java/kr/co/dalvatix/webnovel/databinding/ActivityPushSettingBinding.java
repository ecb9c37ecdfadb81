/*
 * Binds the push-settings layout to typed fields. inflate builds the view tree from its layout
 * resource, and bind looks up seven ItemPushSettingView sections and the sub-toolbar by id, then
 * hands them to the private constructor. Every field is final and set once, so a binding keeps
 * pointing at the views it was built with. If an id cannot be found, bind throws a
 * NullPointerException naming that resource and returns no partly filled object.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.section.item.ItemPushSettingView;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemPushSettingView sectionEvent;

  @NonNull
  public final ItemPushSettingView sectionFavorite;

  @NonNull
  public final ItemPushSettingView sectionGift;

  @NonNull
  public final ItemPushSettingView sectionNight;

  @NonNull
  public final ItemPushSettingView sectionReply;

  @NonNull
  public final ItemPushSettingView sectionReplyLike;

  @NonNull
  public final ItemPushSettingView sectionSettingPush;

  /**
   * Wraps the included toolbar layout in its own binding, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbarSub;

  private ActivityPushSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemPushSettingView sectionEvent, @NonNull ItemPushSettingView sectionFavorite,
      @NonNull ItemPushSettingView sectionGift, @NonNull ItemPushSettingView sectionNight,
      @NonNull ItemPushSettingView sectionReply, @NonNull ItemPushSettingView sectionReplyLike,
      @NonNull ItemPushSettingView sectionSettingPush,
      @NonNull LayoutToolbarSubBinding toolbarSub) {
    this.rootView = rootView;
    this.sectionEvent = sectionEvent;
    this.sectionFavorite = sectionFavorite;
    this.sectionGift = sectionGift;
    this.sectionNight = sectionNight;
    this.sectionReply = sectionReply;
    this.sectionReplyLike = sectionReplyLike;
    this.sectionSettingPush = sectionSettingPush;
    this.toolbarSub = toolbarSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved from it, but attachToRoot
    // stays false and the view is added by hand below. With attachToParent true the parent must
    // not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.section_event;
      // findChildViewById searches beneath rootView and returns null when nothing matches. The
      // lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      ItemPushSettingView sectionEvent = ViewBindings.findChildViewById(rootView, id);
      if (sectionEvent == null) {
        break missingId;
      }

      id = R.id.section_favorite;
      ItemPushSettingView sectionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (sectionFavorite == null) {
        break missingId;
      }

      id = R.id.section_gift;
      ItemPushSettingView sectionGift = ViewBindings.findChildViewById(rootView, id);
      if (sectionGift == null) {
        break missingId;
      }

      id = R.id.section_night;
      ItemPushSettingView sectionNight = ViewBindings.findChildViewById(rootView, id);
      if (sectionNight == null) {
        break missingId;
      }

      id = R.id.section_reply;
      ItemPushSettingView sectionReply = ViewBindings.findChildViewById(rootView, id);
      if (sectionReply == null) {
        break missingId;
      }

      id = R.id.section_reply_like;
      ItemPushSettingView sectionReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (sectionReplyLike == null) {
        break missingId;
      }

      id = R.id.section_setting_push;
      ItemPushSettingView sectionSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (sectionSettingPush == null) {
        break missingId;
      }

      id = R.id.toolbar_sub;
      View toolbarSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSub == null) {
        break missingId;
      }
      // The toolbar view goes to its own binding's bind only after every section was found.
      LayoutToolbarSubBinding binding_toolbarSub = LayoutToolbarSubBinding.bind(toolbarSub);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPushSettingBinding((ConstraintLayout) rootView, sectionEvent,
          sectionFavorite, sectionGift, sectionNight, sectionReply, sectionReplyLike,
          sectionSettingPush, binding_toolbarSub);
    }
    // Suppose section_event and section_favorite are found but section_gift is not: the block is
    // left with id still set to R.id.section_gift, and getResourceName turns it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
