/*
 * Article fields, each with a default, so Kotlin emits a no-argument constructor and JSON keys
 * left out keep their defaults.
 */
package a.yumi.module.wandroid.bean.biz.home

/**
 * 首页文章
 */
data class WAArticleItem(
    var title: String = "",
    var author: String = "",
    var superChapterName: String = "",
    var chapterName: String = "",
    var niceDate: String = "",
    var type: Int = -1,
    var fresh: Boolean = false,
    var tags: List<Tag> = emptyList(),
    var collect: Boolean = false
) {
    data class Tag(var name: String = "")
}
