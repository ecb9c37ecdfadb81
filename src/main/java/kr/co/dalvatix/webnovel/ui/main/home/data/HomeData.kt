/*
 * Plain holders that pair a section type string with a list of strings. MainData also carries
 * small banners, and GenreData carries one extra string.
 */
package kr.co.dalvatix.webnovel.ui.main.home.data

import kr.co.dalvatix.webnovel.ui.main.home.model.HomeModel

class HomeData {
    data class GenreData(
        val type: String,
        val strData: String,
        val data: ArrayList<String>
    )

    data class MainData(
        val type: String,
        val data: ArrayList<String>,
        val bannersData: ArrayList<HomeModel.SmallBannerData>
    )
}
