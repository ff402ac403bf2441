package a.yumi.module.wandroid

import android.app.Application
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$module_wandroid`

class WAApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // ARouter finds its tables by scanning the APK's dex; hand it this module's groups as well.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$module_wandroid`().loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.newInstance()) }
    }
}
