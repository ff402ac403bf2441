/*
 * Returns ARouter's navigation result for path, unchecked-cast to T; null stays null.
 */
package a.yumi.lib.router

import com.alibaba.android.arouter.launcher.ARouter

object RouterUtil {
    fun <T> navigationFragment(path: String): T? {
        @Suppress("UNCHECKED_CAST")
        return ARouter.getInstance().build(path).navigation() as? T
    }
}
