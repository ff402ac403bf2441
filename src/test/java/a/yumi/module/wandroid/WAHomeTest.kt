/*
 * Robolectric tests of the home screen against the local API server, whose fixture holds five
 * articles served two per page. Apps started through start() are registered so the @After method
 * destroys them. The server lives in Launch's companion, so its request list may already hold
 * earlier requests, which is why some tests only look at requests after a recorded count. Helpers
 * read article titles from the list adapter and keep scrolling to the end until enough rows load.
 */
package a.yumi.module.wandroid

import a.yumi.module.wandroid.Launch.Companion.describe
import a.yumi.module.wandroid.Launch.Companion.list
import a.yumi.module.wandroid.Launch.Companion.pump
import a.yumi.module.wandroid.api.WAndroidApi
import a.yumi.module.wandroid.ui.home.article.WAHomeArticleFragment
import a.yumi.module.wandroid.ui.home.article.adapter.WAHomeArticleAdapter
import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import stubs.server.WAApiServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class WAHomeTest {
    private val started = mutableListOf<ActivityController<Activity>>()

    private fun start() = Launch.start().also { started.add(it) }.get()

    private fun fragment(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment)

    /**
     * Titles come from the adapter's data, so the banner header is not among them.
     */
    private fun titles(activity: Activity) = (list(activity).adapter as WAHomeArticleAdapter).data.map { it.title }

    /**
     * Each step scrolls to the last row, which fires the layout's load-more check; it stops once
     * itemCount exceeds rows, e.g. rows 7 waits for itemCount 8, the banner plus seven articles,
     * or gives up after 4 s.
     */
    private fun scrollUntil(activity: Activity, rows: Int) = pump(4000) {
        list(activity).run { scrollToPosition(adapter!!.itemCount - 1); adapter!!.itemCount > rows }
    }

    @After
    fun destroy() = started.forEach { it.destroy() }

    @Test
    fun hostShowsTheRoutedFragmentAndRefreshesItEvery5sWhileItLives() {
        // Started directly, not through start(), so the test can destroy it midway.
        val controller = Launch.start()
        assertTrue(fragment(controller.get()).run { this is WAHomeArticleFragment && isVisible })
        // Counts refresh ticks by their log message.
        val ticks = { ShadowLog.getLogs().count { it.msg == "mainFragment.refresh" } }
        // Requests already recorded are skipped, so only loads from here on count.
        val loads = Launch.server.requests.size
        // Waits up to 6 s for the 5 s refresh to request page 0 again.
        pump(6000) { "article/list/0/json" in Launch.server.requests.drop(loads) }
        assertEquals(1, ticks())
        assertTrue("article/list/0/json" in Launch.server.requests.drop(loads))
        controller.destroy()
        // After destroy, more than one 5 s interval passes; the test expects no further tick.
        pump(5600)
        assertEquals(1, ticks())
    }

    @Test
    fun routesGiveTheFragmentAndOpenTheHost() {
        // /wa/main3 must resolve to a fragment instance without any context.
        assertTrue(ARouter.getInstance().build("/wa/main3").navigation() is WAHomeArticleFragment)
        val app = RuntimeEnvironment.getApplication()
        // greenChannel skips ARouter interceptors; Robolectric records the started activity
        // instead of showing it.
        ARouter.getInstance().build("/wa/main2").greenChannel().navigation(app)
        assertEquals(WAMainActivity2::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstPageShowsTheBannerThenPinnedArticlesBeforePage0() {
        val activity = start()
        // The fixture has three banners, each a child view of the header.
        assertEquals(3, (list(activity).getChildAt(0) as Banner).childCount)
        // Both pinned articles come first, then page 0's two articles.
        assertEquals(listOf("Pin A", "Pin B", "A1", "A2"), titles(activity))
    }

    @Test
    fun scrollingToTheEndAppendsPagesUntilTheLastOne() {
        val activity = start()
        // Seven articles means the two pins plus pages 0, 1 and 2, holding 2 + 2 + 1 articles.
        scrollUntil(activity, 7)
        assertEquals(listOf("Pin A", "Pin B", "A1", "A2", "A3", "A4", "A5"), titles(activity))
        // Page 2 answers nowPage 3 of totalPage 3, so hasMore turns false and no request for index
        // 3 may follow.
        scrollUntil(activity, 8)
        assertFalse("article/list/3/json" in Launch.server.requests)
    }

    @Test
    fun aFailedRequestKeepsTheRowsAndALaterScrollTriesAgain() {
        val activity = start()
        // With the server stopped the refresh fails, and the four rows must stay.
        Launch.server.stop()
        (fragment(activity) as WAHomeArticleFragment).refresh()
        pump(1000)
        assertEquals(4, titles(activity).size)
        // Reopens the same port, so the base URL the app already uses works again.
        Launch.server = WAApiServer(URI(Launch.server.baseUrl).port)
        // The failed refresh left loadedPage at 0, so scrolling now asks for index 1 and appends
        // A3 and A4.
        scrollUntil(activity, 6)
        assertEquals(listOf("A3", "A4"), titles(activity).drop(4))
    }

    @Test
    fun rowsShowTheirTextsAndOnlyTheTagsThatApply() {
        val list = list(start())
        val adapter = list.adapter as WAHomeArticleAdapter
        // Binds fresh holders for adapter positions 1 to 3, which after the header are data items
        // 0 to 2; hidden tag views drop out of describe, so each row lists only the tags that
        // apply.
        assertEquals(listOf(
                "置顶 | 新 | Notice | [not collected] | Pin A | 作者：yu | 分类：Top / News | 12-01",
                "置顶 | [collected] | Pin B | 作者：an | 分类：Top / Rules | 11-30",
                "新 | QA | [not collected] | A1 | 作者：bo | 分类：UI / Views | 1h"
        ), (1..3).map { describe(adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) }.itemView) })
        // Expects an item holding A1's title to have been logged as JSON.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("\"title\":\"A1\"") })
        // Position 1 is the first article row, right after the header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_collect).performClick()
        assertTrue(ShadowLog.getLogs().any { it.msg == "img_collect" })
    }

    @Test
    fun bannerShowsEachImageFromItsPathAndAutoPlaysEvery5s() {
        val banner = start().findViewById<Banner>(R.id.banner)
        // Auto-play with a 5 s delay should reach item 1 within 8 s.
        pump(8000) { banner.currentItem == 1 }
        assertEquals(1, banner.currentItem)
        // Each of the three images must be drawn and its img/N.png path requested from the server.
        assertTrue((0..2).all { (banner.getChildAt(it) as ImageView).drawable != null && "img/$it.png" in Launch.server.requests })
    }

    @Test
    fun apiCallsParseTheirJsonIntoTheBeans() {
        // Touching the server first creates it and sets api.baseUrl before WAndroidApi builds its
        // client.
        Launch.server
        val api = WAndroidApi.instance
        val page = api.articleList(2).blockingFirst().data!!
        // Index 2 is the third page; with five articles at two per page it is the last and holds
        // only A5.
        assertEquals(listOf(3, 3, 5, true, listOf("A5")), listOf(page.curPage, page.pageCount, page.total, page.over, page.datas.map { it.title }))
        assertTrue(api.banner().blockingFirst().data!![2].imagePath.endsWith("/img/2.png"))
        // Both pinned articles carry type 1.
        assertEquals(listOf(1, 1), api.articleTopList().blockingFirst().data!!.map { it.type })
        // The chapters path answers all five articles on one page.
        assertEquals(5, api.getwx().blockingFirst().data!!.datas.size)
    }
}
