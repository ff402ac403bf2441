/*
 * Robolectric entry that starts the local API server, points the app at it through api.baseUrl,
 * launches the manifest's launcher activity, waits for the first page, then prints what the home
 * screen shows. The companion holds helpers that WAHomeTest imports: start, list, describe and
 * pump. It also holds the server, created when the companion first loads, so the property is set
 * before the app builds a client.
 */
package a.yumi.module.wandroid

import a.yumi.lib.base.widget.swipetoload.YMSwipeToLoadLayout
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.youth.banner.Banner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.WAApiServer
import java.time.Duration

/**
 * Starts the program as its users do (mvn -B test -Dtest=Launch): the article API stand-in on this
 * machine, then the manifest's launcher activity; runs -Dlaunch.seconds (12) and prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {

    @Test
    fun launch() {
        val activity = start().get()
        pump(1000 * (System.getProperty("launch.seconds") ?: "12").toLong())
        val banner = activity.findViewById<Banner>(R.id.banner)
        val images = (0 until banner.childCount).count { (banner.getChildAt(it) as ImageView).drawable != null }
        // Every refresh asks page 0 again, so this counts the first load plus each refresh.
        println("page 0 loaded ${server.requests.count { it == "article/list/0/json" }} times")
        println("banner: ${banner.childCount} items, $images images loaded, item ${banner.currentItem} shown")
        val list = list(activity)
        // Starts at 1 because child 0 is the banner header row.
        for (i in 1 until list.childCount) println("row: " + describe(list.getChildAt(i)))
        // Subtracts that banner header row from itemCount.
        println("${list.adapter!!.itemCount - 1} articles in the list")
    }

    companion object {
        /**
         * A var, so a test can put a new server in its place after stopping this one.
         */
        var server = WAApiServer().also { System.setProperty("api.baseUrl", it.baseUrl) }

        fun start(): ActivityController<Activity> {
            val app = RuntimeEnvironment.getApplication()
            // Follows whatever launcher activity the manifest declares instead of a fixed class.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // setup() runs create, start, postCreate, resume and visible, as a real launch would.
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            // Waits up to 10 s for more than the header row, i.e. the first page's rows; returns
            // after the wait even if none came.
            pump(10000) { list(controller.get()).adapter!!.itemCount > 1 }
            return controller
        }

        fun list(activity: Activity) = activity.findViewById<YMSwipeToLoadLayout>(R.id.swipe_to_load).recyclerView

        /** What a person sees of a row. */
        fun describe(view: View): String = when {
            // Hidden views give an empty string, so tags a row lacks leave no text; a view that is
            // neither group nor text, such as the collect icon, reports its selected state.
            view.visibility != View.VISIBLE -> ""
            view is ViewGroup -> (0 until view.childCount).map { describe(view.getChildAt(it)) }.filter { it != "" }.joinToString(" | ")
            view is TextView -> view.text.toString()
            else -> if (view.isSelected) "[collected]" else "[not collected]"
        }

        /** Runs the main looper in real and in Robolectric time until done() or millis pass. */
        fun pump(millis: Long, done: () -> Boolean = { false }) {
            val end = System.currentTimeMillis() + millis
            // Both clocks matter: sleeping gives the server and IO threads real time to answer,
            // and idleFor runs main-looper tasks posted with delays, such as the banner's
            // auto-play.
            while (System.currentTimeMillis() < end && !done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
    }
}
