// Stand-in for the IGAWorks Adpopcorn ad SDK (not served by any registry; an ad service is not
// rebuilt): the members the free-charge menu calls. Opening the offerwall only logs.
package com.igaworks.adpopcorn;

import android.content.Context;
import android.util.Log;

public class Adpopcorn {

    private static String userId;

    public static void setUserId(Context context, String userId) {
        Adpopcorn.userId = userId;
    }

    /**
     * Only logs; the real SDK opens its offerwall screen here.
     */
    public static void openOfferWall(Context context) {
        Log.i("Adpopcorn", "offerwall stand-in: no ad service here (user \"" + userId + "\")");
    }
}
