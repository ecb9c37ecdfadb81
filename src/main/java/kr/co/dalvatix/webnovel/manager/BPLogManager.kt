/*
 * Gates Android logcat output behind one shared switch: each method in the companion writes only
 * while logSwitch is true, so all logging stays silent until some caller sets it.
 */
package kr.co.dalvatix.webnovel.manager

import android.util.Log

class BPLogManager {

    companion object {

        /**
         * LOG Switch
         * */
        var logSwitch = false

        /**
         * Log Error Print
         * */
        fun e(tag: String, logMessage: String) {
            if (logSwitch) {
                Log.e(tag, logMessage)
            }
        }

        /**
         * Log Info Print
         * */
        fun i(tag: String, logMessage: String) {
            if (logSwitch) {
                Log.i(tag, logMessage)
            }
        }

        /**
         * Log Debug Print
         * */
        fun d(tag: String, logMessage: String) {
            if (logSwitch) {
                Log.e(tag, logMessage)
            }
        }
    }
}
