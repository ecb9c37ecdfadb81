/*
 * Binds the view_disconnected_network layout, a LinearLayoutCompat holding two ButtonRoundTB16
 * buttons and a text view, to typed final fields. The inflate overloads inflate the layout,
 * optionally add it to the parent, then pass the root to bind. bind locates every child by id and
 * fails with a NullPointerException naming the first one absent. Callers get the root through
 * getRoot, typed as LinearLayoutCompat.
 */
package kr.co.dalvatix.webnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.dalvatix.webnovel.R;
import kr.co.dalvatix.webnovel.ui.component.button.ButtonRoundTB16;

public final class ViewDisconnectedNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonRoundTB16 btnDownloadContents;

  @NonNull
  public final ButtonRoundTB16 btnReload;

  @NonNull
  public final AppCompatTextView txtDisconnected;

  private ViewDisconnectedNetworkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonRoundTB16 btnDownloadContents, @NonNull ButtonRoundTB16 btnReload,
      @NonNull AppCompatTextView txtDisconnected) {
    this.rootView = rootView;
    this.btnDownloadContents = btnDownloadContents;
    this.btnReload = btnReload;
    this.txtDisconnected = txtDisconnected;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisconnectedNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisconnectedNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view takes the parent's layout params but is added only below,
    // and only when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_disconnected_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisconnectedNetworkBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_download_contents;
      ButtonRoundTB16 btnDownloadContents = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadContents == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ButtonRoundTB16 btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.txt_disconnected;
      AppCompatTextView txtDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (txtDisconnected == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // a ClassCastException.
      return new ViewDisconnectedNetworkBinding((LinearLayoutCompat) rootView, btnDownloadContents,
          btnReload, txtDisconnected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "kr.co.dalvatix.webnovel:id/btn_reload" when
    // that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
