/*
 * Holds one banner entry; each field defaults to an empty string or -1.
 */
package a.yumi.module.wandroid.bean.biz.home

data class WABannerItem(
    var desc: String = "",
    var id: Int = -1,
    var imagePath: String = "",
    var isVisible: Int = -1,
    var order: Int = -1,
    var title: String = "",
    var type: Int = -1,
    var url: String = ""
)
