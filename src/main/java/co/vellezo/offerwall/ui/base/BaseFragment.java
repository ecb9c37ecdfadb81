/*
 * Gives the offerwall's screens helpers that act on the fragment's own view or its host window:
 * root view access, an on-demand loading overlay and status bar styling. All of them need the
 * fragment attached, and getRootView also needs its view created.
 */
package co.vellezo.offerwall.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import co.vellezo.offerwall.R;
import co.vellezo.offerwall.ui.LoadingIndicator;

/**
 * Base of the offerwall's screens. In Java so that Kotlin callers may write getRootView() and rootView alike.
 */
public abstract class BaseFragment extends Fragment {

    /** The fragment's own view, to which overlays (prepare view, error views) are added. */
    public ViewGroup getRootView() {
        // A root view that is not a ViewGroup makes this cast throw ClassCastException.
        return (ViewGroup) requireView();
    }

    /** Shows or hides a loading indicator over the fragment's view. */
    public void setLoadingIndicator(boolean active) {
        if (!(getView() instanceof ViewGroup)) return;
        View indicator = getView().findViewById(R.id.loading_indicator);
        // The indicator is added only on the first request to show it; hiding when none exists
        // does nothing.
        if (indicator == null && active) {
            ((ViewGroup) getView()).addView(new LoadingIndicator(requireContext()));
            indicator = getView().findViewById(R.id.loading_indicator);
        }
        if (indicator != null) indicator.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarColor(int color) {
        requireActivity().getWindow().setStatusBarColor(color);
    }

    /** Dark status bar icons, for a light status bar colour. */
    public void setLightStatusBar() {
        Window window = requireActivity().getWindow();
        View decor = window.getDecorView();
        // The flag is ORed in, so the system UI flags already set are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
