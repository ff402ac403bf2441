/*
 * Binds one article into a home list row: title, author, category path, date, top and new badges,
 * first tag and collect icon state. Taps on the collect icon go to the adapter's child-click
 * listener.
 */
package a.yumi.module.wandroid.ui.home.article.adapter

import a.yumi.lib.base.util.log.LogUtil
import a.yumi.module.wandroid.R
import a.yumi.module.wandroid.bean.biz.home.WAArticleItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 首页：文章适配器
 */
class WAHomeArticleAdapter : BaseQuickAdapter<WAArticleItem, BaseViewHolder>(R.layout.module_wa_home_article_item) {
    override fun convert(helper: BaseViewHolder, item: WAArticleItem) {
        // An item with more than one tag is logged as JSON, since the row shows only its first
        // tag.
        if (item.tags.size > 1) {
            LogUtil.logJson(item)
        }
        helper.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_author, "作者：${item.author}")
            .setText(R.id.tv_chapter, "分类：${item.superChapterName} / ${item.chapterName}")
            .setText(R.id.tv_publish_time, item.niceDate)
            .setGone(R.id.tag_top, item.type == 1)
            .setGone(R.id.tag_new, item.fresh)

        val tvTag = helper.getView<TextView>(R.id.tag_tag)
        // Rows are recycled, so both branches set visibility; an empty tag list hides the view.
        if (item.tags.isNotEmpty()) {
            tvTag.visibility = View.VISIBLE
            tvTag.text = item.tags[0].name
        } else {
            tvTag.visibility = View.GONE
        }

        val imgCollect = helper.getView<ImageView>(R.id.img_collect)
        imgCollect.isSelected = item.collect
        // The tap is not handled here; whoever listens for child clicks decides what collecting
        // does.
        helper.addOnClickListener(R.id.img_collect)
    }
}
