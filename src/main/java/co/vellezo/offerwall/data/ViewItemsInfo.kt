/*
 * Every text and image field starts null; callToActionEnabled alone starts true, so the action
 * stays enabled unless it is set false.
 */
package co.vellezo.offerwall.data

/**
 * The texts and images of an ad's detail screen ("view_items").
 */
class ViewItemsInfo {
    var title: String? = null
    var subtitle: String? = null
    var callToAction: String? = null
    var eventNotice: String? = null
    var noticeDetail: String? = null
    var image: String? = null
    var eventNoticeImage: String? = null
    var titleBar: String? = null
    var callToActionEnabled: Boolean = true
}
