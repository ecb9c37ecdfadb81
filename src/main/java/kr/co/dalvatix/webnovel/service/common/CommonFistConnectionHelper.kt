/*
 * Runs the app's first server call at start-up and decides what the launch flow does next. On
 * success it compares the server's app version code with the installed one and stores the
 * resulting store release mode flag. It then switches the search and keyword web paths so that
 * adult content is excluded or included. After that it either opens the main view or shows an
 * update alert when the server reports a newer version. A failed call still opens the main view
 * and clears the store release flag.
 */
package kr.co.dalvatix.webnovel.service.common

import android.content.Context

import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.common.FirstConnectionData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences
import kr.co.dalvatix.webnovel.util.BPUtil

class CommonFistConnectionHelper(
    val context : Context
) {

    private val tag = javaClass.simpleName
    private val commonRepository = CommonRepository(this.context)

    fun checkBPService(listener : CommonFirstConnectionListener) {
        commonRepository.postFirstConnection(object : FirstConnectionApiCallbackListener {
            override fun success(data: FirstConnectionData) {
                BPLogManager.i(tag, "BP_BASE_API_URL : ${APIConstants.BP_API_BASE_URL}")
                BPLogManager.i(tag,"BP_BASE_WEB_HOST_URL : ${APIConstants.BP_WEB_VIEW_HOST_URL}")
                BPLogManager.i(tag,"BP_BASE_WEB_HOST_REPLACE_URL : ${APIConstants.BP_WEB_VIEW_HOST_REPLACE_URL}")

                // For example, a server code of 100 and an installed code of 101 turn store
                // release mode on; equal codes leave it off.
                val serverVerCode = data.app_ver_code
                val currentVerCode = BPUtil.getCurrentVersionCode(context)

                // An installed version newer than the server's turns on store release mode, which excludes adult content
                val isStoreReleaseMode = serverVerCode < currentVerCode

                BPSPreferences.getInstance(context).let {
                    it.setBoolean("pref_store_release_mode", isStoreReleaseMode)
                }

                if(isStoreReleaseMode) {
                    APIConstants.BP_WEB_VIEW_SEARCH = "/search?no_adult=1"
                    APIConstants.BP_WEB_VIEW_KEYWORD = "/keyword?keyword=%s&no_adult=1"
                    // Appends to the value this field already holds instead of assigning a fixed
                    // path like the two lines above.
                    APIConstants.BP_WEB_VIEW_SEARCH_KEYWORD = APIConstants.BP_WEB_VIEW_SEARCH_KEYWORD + "&no_adult=1"
                }
                else {
                    APIConstants.BP_WEB_VIEW_SEARCH = "/search"
                    APIConstants.BP_WEB_VIEW_KEYWORD = "/keyword?keyword=%s"
                    // Assigns the value to itself, so it stays as it was.
                    APIConstants.BP_WEB_VIEW_SEARCH_KEYWORD = APIConstants.BP_WEB_VIEW_SEARCH_KEYWORD
                }

                // A missing checkup block goes straight to the main view.
                if(data.checkup == null) {
                    listener.initMainView()
                }
                data.checkup?.let {
                    if(it.is_update) {
                        val lastServerVersionCode = it.last_version_code
                        // Stores the response's app_ver_code, not last_version_code.
                        BPSPreferences.getInstance(context).let { pref ->
                            pref.setInt("pref_server_app_version_code", serverVerCode)
                        }

                        // Only an installed code below last_version_code shows the alert; for
                        // example, 10 against 12 alerts, while 12 against 12 opens the main view.
                        if(currentVerCode < lastServerVersionCode) {
                            val message = it.message
                            // Strips "<br/>" tags and newlines; an empty message is passed on as
                            // it is.
                            val msg = if(message.isNotEmpty()) message.replace("<br/>", "").replace("\n", "") else message
                            listener.showUpdateAlert(msg)
                        }
                        else {
                            listener.initMainView()
                        }
                    }
                    else {
                        listener.initMainView()
                    }
                }
            }

            // Unlike the success path, this leaves the web path constants untouched.
            override fun failed(code: String, msg: String) {
                listener.initMainView()
                BPSPreferences.getInstance(context).let {
                    it.setBoolean("pref_store_release_mode", false)
                }
            }
        })
    }

}
