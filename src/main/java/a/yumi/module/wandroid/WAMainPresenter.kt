/*
 * Loads the home feed for an IWAMain view. Page 0 fetches banners, pinned articles and the first
 * article page together, while later pages fetch articles only. Results reach the view on the main
 * thread, failures report a null page, and view calls are skipped when mView is null.
 */
package a.yumi.module.wandroid

import a.yumi.lib.base.frame.mvp.BaseMVPPresenter
import a.yumi.module.wandroid.api.WAndroidApi
import a.yumi.module.wandroid.bean.base.WAListData
import a.yumi.module.wandroid.bean.base.WAResponse
import a.yumi.module.wandroid.bean.biz.home.WAArticleItem
import a.yumi.module.wandroid.bean.biz.home.WABannerItem

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class WAMainPresenter(v: IWAMain) : BaseMVPPresenter<IWAMain>(v) {

    /**
     * Pages start at 0, and only page 0 takes the combined path, so a refresh must request 0 to
     * update the banners.
     */
    fun queryList(pageStart0: Int) {
        when (pageStart0) {
            0 -> getDataTop(pageStart0)
            else -> getDataList(pageStart0)
        }
    }

    private fun getDataList(pageStart0: Int) {
        WAndroidApi.instance
                .articleList(pageStart0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<WAResponse<WAListData<WAArticleItem>>> {

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: WAResponse<WAListData<WAArticleItem>>) {
                        mView?.articleList(t.data)
                    }

                    override fun onError(e: Throwable) {
                        mView?.articleList(null)
                    }
                })
    }

    private fun getDataTop(pageStart0: Int) {
        val banner = WAndroidApi.instance.banner()
        val top = WAndroidApi.instance.articleTopList()
        // These requests are only built here; zip subscribes to all three and emits once, after
        // each has produced a response.
        val arc = WAndroidApi.instance.articleList(pageStart0)

        // Pinned articles go in front of the first page of articles
        Observable.zip(banner, top, arc, Function3 { t1, t2, t3 ->

            val list = mutableListOf<WAArticleItem>()
            list.addAll(t2.data ?: emptyList())
            // For example, 2 pinned and 20 regular articles give a 22-item first page; a null list
            // from either response counts as empty.
            list.addAll(t3.data?.datas ?: emptyList())
            // If the page itself is null, the safe call skips this assignment, so the merged list
            // is dropped and a null page reaches the view.
            t3.data?.datas = list
            DataTop(t1.data, t3.data)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DataTop> {

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: DataTop) {

                        mView?.bannerList(t.banner)
                        mView?.articleList(t.article)
                    }

                    // An error from any of the three requests lands here, so the banners are left
                    // unchanged.
                    override fun onError(e: Throwable) {
                        mView?.articleList(null)
                    }
                })
    }


    /**
     * Carries the banner and article results through zip as one value, so a single onNext updates
     * both.
     */
    private data class DataTop(
            var banner: List<WABannerItem>? = null,
            var article: WAListData<WAArticleItem>? = null
    )
}
