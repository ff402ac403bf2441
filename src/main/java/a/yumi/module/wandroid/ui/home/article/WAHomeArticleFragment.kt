/*
 * Shows a paged article list with an image banner as its header, acting as the IWAMain view for
 * WAMainPresenter. bindView wires YMSwipeToLoadLayout so each page request becomes a presenter
 * queryList call, and initData starts loading through autoRefresh. Results return through
 * articleList, which hands the page to the layout, and bannerList, which feeds the banner. The
 * banner exists only after bindView first reads bannerView, so banner data arriving earlier is
 * dropped.
 */
package a.yumi.module.wandroid.ui.home.article

import a.yumi.lib.base.frame.mvp.BaseMVPFragment
import a.yumi.lib.base.util.img.ImageUtil
import a.yumi.lib.base.util.log.LogUtil
import a.yumi.lib.base.widget.swipetoload.YMSwipeToLoadLayout
import a.yumi.lib.router.IWAService
import a.yumi.module.wandroid.IWAMain
import a.yumi.module.wandroid.R
import a.yumi.module.wandroid.WAMainPresenter
import a.yumi.module.wandroid.bean.base.WAListData
import a.yumi.module.wandroid.bean.biz.home.WAArticleItem
import a.yumi.module.wandroid.bean.biz.home.WABannerItem
import a.yumi.module.wandroid.ui.home.article.adapter.WAHomeArticleAdapter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

@Route(path = "/wa/main3")
class WAHomeArticleFragment :
    BaseMVPFragment<IWAMain, WAMainPresenter>(), IWAMain, IWAService.MainFragment {

    private val mAdapter: WAHomeArticleAdapter by lazy {
        WAHomeArticleAdapter()
    }

    // Header view holding the banner, added on top of the article list
    val bannerView: View by lazy {
        // Inflated with the swipe layout as parent for layout params but not attached, because the
        // adapter adds it as a header; reading it before the fragment view exists fails on view!!.
        val view = layoutInflater.inflate(
                R.layout.module_wa_simple_header_list_activity,
                this.view!!.findViewById<YMSwipeToLoadLayout>(R.id.swipe_to_load),
                false
        )
        // Setting banner here ties its setup to the first read of bannerView; onBannerListener is
        // already initialized by then because lazy runs on access, not at construction.
        banner = view.findViewById(R.id.banner)
        banner?.setBannerStyle(0)
                ?.isAutoPlay(true)
                ?.setDelayTime(5000)
                ?.setImageLoader(ImageLoader())
                ?.setOnBannerListener(onBannerListener)
        view
    }

    var banner: Banner? = null

    private val onBannerListener = object : OnBannerListener {
        override fun OnBannerClick(position: Int) {

        }
    }

    private class ImageLoader : ImageLoaderInterface<ImageView> {

        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // The banner hands each element of the list given to update in as path; anything that
            // is not a WABannerItem falls back to a default item's imagePath.
            ImageUtil.loadUrl(imageView, (path as? WABannerItem ?: WABannerItem()).imagePath)
        }

        override fun createImageView(context: Context): ImageView {
            return ImageView(context)
        }
    }

    override fun initPresenter(): WAMainPresenter {
        return WAMainPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_wa_simple_list
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        val swipeToLoadLayout = this.view!!.findViewById<YMSwipeToLoadLayout>(R.id.swipe_to_load)
        //设置listener
        swipeToLoadLayout.setListener(object : YMSwipeToLoadLayout.Listener {
            override fun getDataByPage(pageIndex: Int, pageSize: Int) {
                // Only the page index is forwarded; pageSize is not passed on.
                mPresenter.queryList(pageIndex)
            }
        })
        swipeToLoadLayout.addOnItemListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val item = adapter.getItem(position)

                if (item is WAArticleItem) {
                    when (view.id) {
                        R.id.img_collect -> {
                            LogUtil.loge("img_collect")
                        }
                    }
                }
            }
        })
        swipeToLoadLayout.setAdapter(mAdapter)
        // This first read of bannerView inflates the header and creates banner.
        mAdapter.addHeaderView(bannerView)

    }

    override fun initData() {
        view!!.findViewById<YMSwipeToLoadLayout>(R.id.swipe_to_load).autoRefresh()
    }

    override fun articleList(data: WAListData<WAArticleItem>?) {
        // The page is passed on as is, null included.
        view!!.findViewById<YMSwipeToLoadLayout>(R.id.swipe_to_load).setListData(data)
    }

    override fun bannerList(data: List<WABannerItem>?) {
        // Safe call: nothing happens while banner is still null, before bindView has read
        // bannerView.
        banner?.update(data)
    }

    override fun refresh() {
        // Reuses initData, so a refresh is the same autoRefresh call as the first load.
        initData()
    }

}
