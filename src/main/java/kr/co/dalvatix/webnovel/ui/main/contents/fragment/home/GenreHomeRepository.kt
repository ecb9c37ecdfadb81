/*
 * Fetches the genre home data for either the toon or the novel home and reports it through
 * GenreHomeRepositoryCallBackListener. The constructor captures the network state, the
 * store-release flag and both bundled asset JSON strings once, so postGenreHomeData works with
 * values fixed when the repository was built. postGenreHomeData first checks connectivity. It then
 * either parses the bundled asset for the chosen type or enqueues a Retrofit call and parses its
 * body. Both paths wrap the text in APIResultData, decode its result with Gson into GenreHomeData,
 * and map failures to string codes the caller can branch on.
 */
package kr.co.dalvatix.webnovel.ui.main.contents.fragment.home

import android.content.Context

import com.google.gson.GsonBuilder

import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.data.result.APIResultData
import kr.co.dalvatix.webnovel.data.result.genre.GenreHomeData
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.service.common.CommonAPIResultCodeHelper
import kr.co.dalvatix.webnovel.service.retrofit.RetrofitClient
import kr.co.dalvatix.webnovel.service.retrofit.genre.GenreDataInterface
import kr.co.dalvatix.webnovel.util.BPUtil

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * type selects the content: 1 means the toon home and any other value the novel home; context
 * supplies the assets, strings and connectivity.
 */
class GenreHomeRepository(val type : Int, val context : Context) {
     private val tag = javaClass.simpleName
     private val retrofitClient: Retrofit? = RetrofitClient.getClient(context, APIConstants.BP_API_BASE_URL)
     /**
      * Read once at construction, so a connection dropped or regained afterwards is not seen by
      * postGenreHomeData.
      */
     private val isNetwork = BPUtil.isConnectedNetwork(context)
     private var commonFailedMessage : String = context.getString(R.string.text_api_failed)
     private val isStoreReleaseMode = BPUtil.getIsStoreReleaseMode(context)
     /**
      * Both asset files are read in full at construction whatever the mode or type, so a missing
      * asset throws here rather than inside postGenreHomeData.
      */
     private val novelHomeDataJsonString : String = context.assets.open("NOVEL_HOME.json").bufferedReader().readText()
     private val toonHomeDataJsonString : String = context.assets.open("TOON_HOME.json").bufferedReader().readText()
     
     fun postGenreHomeData(callbackListener: GenreHomeRepositoryCallBackListener) {
          if (isNetwork) {

               // type 1 is the toon home, anything else the novel home
               val json : String? = if (type == 1)
               {
                    toonHomeDataJsonString
               }
               else
               {
                    novelHomeDataJsonString
               }

               // store release mode serves the bundled asset JSON instead of calling the API
               if (isStoreReleaseMode) {
                   json?.run {
                        BPLogManager.i(tag, "release mode genre home json string : $json")

                        try {
                             // In this path only code "200" goes on to decoding; the API path
                             // below also accepts an empty code.
                             val resultData = APIResultData(json)
                             BPLogManager.e(tag, "post send main home result data : $resultData")

                             if (resultData.code == "200") {
                                  // The result is turned into text through string interpolation
                                  // before Gson reads it, so whatever APIResultData holds is
                                  // decoded from its string form.
                                  val modelData: GenreHomeData? = GsonBuilder().create().fromJson("${resultData.result}", GenreHomeData::class.java)

                                  if (modelData != null) {
                                       BPLogManager.i(tag, "post send result genre home data : $modelData")
                                       callbackListener.success(modelData)
                                  } else {
                                       callbackListener.failed("900", commonFailedMessage)
                                  }
                             }
                        } catch (e: Exception) {
                             BPLogManager.e(tag, "release mode main home data error : ${e.message}")
                             // Any parse failure, including malformed asset JSON, is reported as
                             // the generic "900" with the localized failure message.
                             callbackListener.failed("900", commonFailedMessage)
                        }

                   } ?: callbackListener.failed("900", commonFailedMessage)
               }
               else {
                   retrofitClient?.run {
                       val api = retrofitClient.create(GenreDataInterface::class.java)
                       // Creating a Retrofit Call sends nothing; only the call chosen below and
                       // enqueued makes a request. For example, type 1 enqueues postGenreToonHome
                       // and type 2 enqueues postGenreNovelHome.
                       val genreHomeDataInterface = api.postGenreNovelHome()

                       val call: Call<ResponseBody> = if (type == 1) {
                            api.postGenreToonHome()
                       }
                       else {
                            genreHomeDataInterface
                       }

                       call.enqueue(object : Callback<ResponseBody?> {
                            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                                 try {
                                      BPLogManager.e(tag, "post send genre home response data : $response")

                                      if (response.isSuccessful) {
                                           // A null body makes !! throw, and the catch below turns
                                           // that into "900".
                                           val inputStream = response.body()!!.string()
                                           val resultData = APIResultData(inputStream)
                                           BPLogManager.i(tag, "post send genre home result data : $resultData")

                                           // An empty code counts as success alongside "200".
                                           if (resultData.code == "200" || resultData.code.isEmpty()) {
                                                val modelData: GenreHomeData? = GsonBuilder().create().fromJson("${resultData.result}", GenreHomeData::class.java)

                                                if (modelData != null) {
                                                     BPLogManager.i(tag, "post send result genre home data : $modelData")
                                                     callbackListener.success(modelData)
                                                } else {
                                                     callbackListener.failed("900", commonFailedMessage)
                                                }

                                           } else {
                                                // Codes "310" and "320" are handed to
                                                // CommonAPIResultCodeHelper with the server message
                                                // (and, for 310, the link), and the listener is not
                                                // called, so the caller gets neither success nor
                                                // failed for them.
                                                if (resultData.code == "310") {
                                                     val commonAPIResultCodeHelper = CommonAPIResultCodeHelper(context)
                                                     commonAPIResultCodeHelper.moveServiceInspection(resultData.message, resultData.link)
                                                } else if (resultData.code == "320") {
                                                     val commonAPIResultCodeHelper = CommonAPIResultCodeHelper(context)
                                                     commonAPIResultCodeHelper.forceUpdateAlertDialog(resultData.message)
                                                } else {
                                                     // Any other server code, such as "204", is passed
                                                     // through with the server message so the view model
                                                     // can pick the matching view.
                                                     callbackListener.failed(resultData.code, resultData.message)
                                                }
                                           }
                                      }
                                      else {
                                           // A non-2xx HTTP status is reported as the generic
                                           // "900".
                                           callbackListener.failed("900", commonFailedMessage)
                                      }
                                 }
                                 catch (e : Exception)
                                 {
                                      callbackListener.failed("900", commonFailedMessage)
                                 }
                            }
                            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                                 BPLogManager.e(tag, "post genre home failed " + t.message)
                                 // A transport-level failure, where no response arrived, is also
                                 // mapped to "900".
                                 callbackListener.failed("900", commonFailedMessage)
                            }
                       })
                   }
               }
          }
          else {
               // No network yields "10001" with an empty message; the view model shows its
               // disconnected view for this code and does not use the message.
               callbackListener.failed("10001", "")
          }
     }
}
