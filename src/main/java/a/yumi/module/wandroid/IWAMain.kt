/*
 * Callbacks through which a view receives banner items and an article page; either argument may be
 * null.
 */
package a.yumi.module.wandroid

import a.yumi.lib.base.frame.mvp.BaseMVPView
import a.yumi.module.wandroid.bean.base.WAListData
import a.yumi.module.wandroid.bean.biz.home.WAArticleItem
import a.yumi.module.wandroid.bean.biz.home.WABannerItem

interface IWAMain : BaseMVPView {
    fun bannerList(banner: List<WABannerItem>?)
    fun articleList(data: WAListData<WAArticleItem>?)
}
