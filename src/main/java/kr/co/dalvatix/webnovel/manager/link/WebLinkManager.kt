package kr.co.dalvatix.webnovel.manager.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import kr.co.dalvatix.webnovel.R
import kr.co.dalvatix.webnovel.constants.APIConstants
import kr.co.dalvatix.webnovel.manager.BPLogManager
import kr.co.dalvatix.webnovel.util.BPUtil

/**
 * 공통링크 핸들링 매니저
 */
object WebLinkManager {

    private val tag = javaClass.simpleName

    /**
     * 컨텐츠홈이동
     * dalvatix://content 일경우
     */
    private fun linkContentsHome(mContext: Context?, bid: String?, isEpub: Boolean){
        BPLogManager.e(tag, "컨텐츠홈이동 : $bid : $isEpub")
        // Both mContext and bid must be non-null here, because the !! operators throw otherwise;
        // bid is turned into a number by BPUtil.getInt before the contents home is opened.
        ViewLinkManager.moveContentsHome(mContext!!, BPUtil.getInt(bid!!),isEpub)
    }

    /**
     * 웹소설이동
     * dalvatix://novel
     */
    private fun linkNovelList(mActivity: Activity?,mContext: Context?, link:String, arrLink: Array<String>){

        // CLEAR_TOP together with the "type" extra set to "novel" lets the main home pick the
        // novel section; the "move" extra below picks the sub-tab.
        val intent = Intent(mContext, MoveLinkEmptyActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("type","novel")

        if(arrLink.size == 1){
            BPLogManager.e(tag, "웹소설 추천")
            intent.putExtra("move",0)
        } else if(arrLink[1] == "romance"){
            BPLogManager.e(tag, "웹소설/로맨스")
            intent.putExtra("move",1)
        } else if(arrLink[1] == "rofan"){
            BPLogManager.e(tag, "웹소설/로판")
            intent.putExtra("move",2)
        } else if(arrLink[1] == "bl"){
            BPLogManager.e(tag, "웹소설/BL")
            intent.putExtra("move",3)
        } else if(arrLink[1] == "fantasy"){
            BPLogManager.e(tag, "웹소설/판타지")
            intent.putExtra("move",4)
        } else if(arrLink[1] == "highlevel"){
            BPLogManager.e(tag, "웹소설/29+")
            intent.putExtra("move",5)
        } else if(arrLink[1] == "ranking"){
            BPLogManager.e(tag, "웹소설/랭킹")
            intent.putExtra("move",6)
        } else if(arrLink[1] == "freedom"){
            BPLogManager.e(tag, "웹소설/자유연재")
            intent.putExtra("move",7)
        } else if(arrLink[1] == "episode"){
            BPLogManager.e(tag, "웹소설/단행본")
            intent.putExtra("move",8)
        }
        ViewLinkManager.moveMainHome(mContext!!,intent)
    }

    /**
     * 웹툰이동
     * dalvatix://toon
     */
    private fun linkToonList(mActivity: Activity?,mContext: Context?, link:String, arrLink: Array<String>){
        // Mirrors linkNovelList with "type" set to "toon"; tabs 0 to 6 match the novel ones, but
        // index 7 is "comic", and "freedom" and "episode" are not recognised here.
        val intent = Intent(mContext, MoveLinkEmptyActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("type","toon")

        if(arrLink.size == 1){
            BPLogManager.e(tag, "웹툰 추천")
            intent.putExtra("move",0)
        } else if(arrLink[1] == "romance"){
            BPLogManager.e(tag, "웹툰/로맨스")
            intent.putExtra("move",1)
        } else if(arrLink[1] == "rofan"){
            BPLogManager.e(tag, "웹툰/로판")
            intent.putExtra("move",2)
        } else if(arrLink[1] == "bl"){
            BPLogManager.e(tag, "웹툰/BL")
            intent.putExtra("move",3)
        } else if(arrLink[1] == "fantasy"){
            BPLogManager.e(tag, "웹툰/판타지")
            intent.putExtra("move",4)
        } else if(arrLink[1] == "highlevel"){
            BPLogManager.e(tag, "웹툰/29+")
            intent.putExtra("move",5)
        } else if(arrLink[1] == "ranking"){
            BPLogManager.e(tag, "웹툰/랭킹")
            intent.putExtra("move",6)
        } else if(arrLink[1] == "comic"){
            BPLogManager.e(tag, "웹툰/만화")
            intent.putExtra("move",7)
        }
        ViewLinkManager.moveMainHome(mContext!!,intent)
    }


    /**
     * 기존링크 변환
     */
    private fun oldLinkChange(oldLink: String):String{
        // Exact legacy links are mapped to fixed nbp paths, and any link that matches no case is
        // returned unchanged.
        var link = oldLink
        if(link.startsWith("dalvatix://view/") ||
            link.startsWith("http://view/") ||
            link.startsWith("https://view/")){
            val sUid = oldLink.replace("dalvatix://view/","")
            if(BPUtil.getInt(sUid) > 7000000){
                link = link.replace("dalvatix://view/","nbp://content/toon/")
            } else {
                link = link.replace("dalvatix://view/","nbp://content/novel/")
            }
        } else if(link == "http://my_info:history" ||
                link == "https://my_info:history"){
            link = "nbp://mypage/coupon/charge"
        } else if(link == "dalvatix://my_favorite/gift"){
            link = "nbp://giftbox"
        } else if(link == "http://notice" ||
                link == "https://notice"){
            link = "nbp://mypage_menu/help/one_qna"
        } else if(link == "dalvatix://order@order_coupon"){
            link = "nbp://order_android/android"
        } else if(link == "https://m.novelshop.example"){
            link = "nbp://index"
        }

        return link
    }


    /**
     * 링크불러오기
     * 판매웹 호스트 또는 nbp:// 는 판매웹이동, 아닌경우 외부브라우저이동
     * dalvatix:// 컨텐츠/앱전용 페이지 이동
     */
    fun loadNewLink(mActivity: Activity?,mContext: Context?, link: String, title: String?) {
        // Legacy forms are rewritten first, so the prefix checks below only ever see the newer
        // link shapes.
        var orgLink = oldLinkChange(link)
        val intent: Intent

        //판매웹 이동일경우 해당호스트 치환
        if(orgLink.startsWith(APIConstants.BP_WEB_VIEW_HOST_REPLACE_URL))
            orgLink = orgLink.replace(APIConstants.BP_WEB_VIEW_HOST_REPLACE_URL.toRegex(),"nbp://")

        //컨텐츠 이동일경우
        if(orgLink.startsWith("dalvatix://"))
            orgLink = orgLink.replace("dalvatix://","nbp://")

        //도메인 없는 http(s) 링크일경우
        if(orgLink.indexOf(".") < 0 && (orgLink.startsWith("https://") || orgLink.startsWith("http://"))){
            orgLink = orgLink.replace("https://","nbp://")
            orgLink = orgLink.replace("http://","nbp://")
        }

        //웹/앱/외부링크 구분
        if(orgLink.startsWith("nbp://")) {
            val pathLink = orgLink.replace("nbp://","")

            //접두어 제거후 경로를 분리 (끝의 빈 항목 제외)
            val splitArray = pathLink.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // This is checked before the array because an empty path splits to a single empty
            // item, which dropLastWhile removes; splitArray is then empty and would match no
            // branch.
            if(TextUtils.isEmpty(pathLink)){
                BPLogManager.e(tag, "메인추천홈으로이동")
                //메인화면 이동
                intent = Intent(mContext, MoveLinkEmptyActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                ViewLinkManager.moveMainHome(mContext!!,intent)
            } else if(splitArray.isNotEmpty()) {
                // Every matched branch returns. A "content" link with fewer than three segments, a
                // "storage" link with fewer than two, or any unlisted first segment falls through
                // to the web view mapping below.
                when (splitArray[0]){
                    "index"-> {
                        BPLogManager.e(tag, "메인추천홈으로이동")
                        intent = Intent(mContext, MoveLinkEmptyActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        ViewLinkManager.moveMainHome(mContext!!,intent)
                        return
                    }
                    "novel"-> {
                        //웹소설 이동
                        linkNovelList(mActivity, mContext, orgLink, splitArray)
                        return
                    }
                    "toon"-> {
                        //웹툰 이동
                        linkToonList(mActivity, mContext, orgLink, splitArray)
                        return
                    }
                    "content"-> {
                        if(splitArray.size > 2 && splitArray[1] != null && splitArray[2] != null){
                            //컨텐츠홈이동
                            if(splitArray[1] == "epub"){
                                linkContentsHome(mContext, splitArray[2],true)
                            } else {
                                linkContentsHome(mContext, splitArray[2],false)
                            }
                            return
                        }
                    }
                    "giftbox"-> {
                        BPLogManager.e(tag, "선물함 호출")
                        //선물함 이동
                        intent = Intent(mContext, MoveLinkEmptyActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.putExtra("type","gift")
                        ViewLinkManager.moveMainHome(mContext!!,intent)
                        return
                    }
                    "storage"-> {
                        if(splitArray.size > 1 && splitArray[1] != null){
                            //보관함 이동
                            intent = Intent(mContext, MoveLinkEmptyActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            intent.putExtra("type","storage")

                            // An unrecognised storage sub-path still opens storage, but no "move"
                            // extra is set.
                            when (splitArray[1]){
                                "recent"-> {
                                    BPLogManager.e(tag, "보관함/최근본")
                                    intent.putExtra("move",0)
                                }
                                "bookmark"-> {
                                    BPLogManager.e(tag, "보관함/관심작품")
                                    intent.putExtra("move",1)
                                }
                                "purchase"-> {
                                    BPLogManager.e(tag, "보관함/구매작품")
                                    intent.putExtra("move",2)
                                }
                                "download"-> {
                                    BPLogManager.e(tag, "보관함/다운로드")
                                    intent.putExtra("move",3)
                                }
                            }
                            ViewLinkManager.moveMainHome(mContext!!,intent)
                            return
                        }
                    }
                    "search"-> {
                        BPLogManager.e(tag, "검색 호출")
                        val strTitle = mContext!!.getString(R.string.text_search)
                        // Search pages are always opened in the web view under the sale-web host,
                        // and the title comes from the search string resource rather than the
                        // caller's title.
                        ViewLinkManager.moveWebViewActivity(mContext, orgLink.replace("nbp://",APIConstants.BP_WEB_VIEW_HOST_REPLACE_URL), strTitle, null)
                        return
                    }
                }
            }

            //그 외의 경우 판매웹 mapping
            var convertWebLink = orgLink.replace("nbp://",APIConstants.BP_WEB_VIEW_HOST_REPLACE_URL)
            BPLogManager.e(tag, "웹뷰호출 $convertWebLink")
            BPLogManager.e(tag, "$pathLink : $orgLink")
            ViewLinkManager.moveWebViewActivity(mContext!!, convertWebLink, title!!, null)
        } else {
            // Reached for any link that is not nbp after normalisation, for example one whose host
            // has a domain other than the sale web. Exceptions thrown while opening the browser
            // are swallowed, so a failed launch simply does nothing.
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(orgLink)
            try{
                ViewLinkManager.moveWebBrowser(mContext!!,orgLink)
            } catch (e:Exception){
                //ignore
            }
        }

    }

}
