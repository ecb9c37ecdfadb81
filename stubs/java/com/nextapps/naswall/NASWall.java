// Stand-in for the NAS Wall ad SDK (not served by any registry; an ad service is not rebuilt): the
// members the free-charge menu calls. Opening the offerwall only logs.
package com.nextapps.naswall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class NASWall {

    public static void init(Context context, boolean testMode) {
    }

    /**
     * Only logs; the real SDK opens its offerwall.
     */
    public static void open(Activity activity, String userData) {
        Log.i("NASWall", "offerwall stand-in: no ad service here");
    }
}
