/*
 * Declares Retrofit GET endpoints under the wanandroid.com base URL. Each endpoint returns an
 * RxJava Observable of a WAResponse wrapper. Paged article lists arrive as WAListData, while
 * banners and top articles arrive as plain lists. Callers reach the endpoints through the shared
 * instance in the companion object.
 */
package a.yumi.module.wandroid.api

import a.yumi.lib.base.http.RetrofitUtil
import a.yumi.module.wandroid.bean.base.WAListData
import a.yumi.module.wandroid.bean.base.WAResponse
import a.yumi.module.wandroid.bean.biz.home.WAArticleItem
import a.yumi.module.wandroid.bean.biz.home.WABannerItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface WAndroidApi {
    companion object {
        private const val URL = "https://www.wanandroid.com/"
        /**
         * The proxy is built on first access under lazy's default synchronized mode, and every
         * caller then reuses that one object.
         */
        val instance: WAndroidApi by lazy {
            RetrofitUtil.get(URL).create(WAndroidApi::class.java)
        }
    }

    @GET("article/chapters/json")
    fun getwx(): Observable<WAResponse<WAListData<WAArticleItem>>>


    /**
     * 首页文章列表
     */
    @GET("article/list/{id}/json")
    fun articleList(@Path("id") id: Int): Observable<WAResponse<WAListData<WAArticleItem>>>

    /**
     * 首页banner
     */
    @GET("banner/json")
    fun banner(): Observable<WAResponse<List<WABannerItem>>>

    /**
     * 置顶文章
     */
    @GET("article/top/json")
    fun articleTopList(): Observable<WAResponse<List<WAArticleItem>>>

}
