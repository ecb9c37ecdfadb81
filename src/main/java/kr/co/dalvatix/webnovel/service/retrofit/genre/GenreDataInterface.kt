/*
 * Retrofit calls for the genre list and for the novel and toon genre homes, each returning the raw
 * ResponseBody.
 */
package kr.co.dalvatix.webnovel.service.retrofit.genre

import kr.co.dalvatix.webnovel.data.req.ReqGenreListData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GenreDataInterface {

    @POST("genre/genre_list")
    fun postGenreList(@Body reqGenreList: ReqGenreListData?): Call<ResponseBody>

    /**
     * No request fields; the path alone picks the home.
     */
    @POST("genre/novel_home")
    fun postGenreNovelHome(): Call<ResponseBody>

    @POST("genre/toon_home")
    fun postGenreToonHome(): Call<ResponseBody>

}
