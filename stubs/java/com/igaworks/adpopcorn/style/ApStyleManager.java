// Stand-in for the IGAWorks Adpopcorn ad SDK's style manager (not served by any registry): the
// stand-in offerwall shows nothing, so the style is not used.
package com.igaworks.adpopcorn.style;

import java.util.HashMap;

public class ApStyleManager {

    /**
     * Ignores the style; the real SDK applies it.
     */
    public static void setCustomOfferwallStyle(HashMap<String, Object> style) {
    }
}
