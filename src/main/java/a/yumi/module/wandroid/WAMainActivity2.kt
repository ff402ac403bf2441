/*
 * Hosts a fragment obtained from the router at "/wa/main3" in the R.id.fragment container and
 * refreshes it on a timer. It uses no presenter and binds no views. All work happens in initData,
 * where the fragment is added in one committed transaction and then refreshed on the main thread
 * each time the interval ticks.
 */
package a.yumi.module.wandroid

import a.yumi.lib.base.frame.mvp.BaseMVPActivity
import a.yumi.lib.base.util.log.LogUtil
import a.yumi.lib.router.IWAService
import a.yumi.lib.router.RouterUtil

import android.os.Bundle
import android.support.v4.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Route(path = "/wa/main2")
class WAMainActivity2 : BaseMVPActivity() {

    override fun getLayout(): Int {
        return R.layout.module_wa_simple_list_activity
    }

    override fun bindView(bundle: Bundle?) {
    }

    override fun initPresenter(): Nothing? {
        return null
    }

    override fun initData() {
        // If the router returns null, nothing is added and no timer starts; inside apply, this
        // refers to the fragment.
        RouterUtil.navigationFragment<Fragment>("/wa/main3")?.apply {

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment, this)
            transaction.hide(this)
            transaction.show(this)
            transaction.commit()

            // Refresh the hosted fragment every 5 seconds while the activity is alive
            Observable.interval(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe({
                        // The fragment must implement IWAService.MainFragment for the cast below
                        // to succeed.
                        LogUtil.loge("mainFragment.refresh")
                        (this as IWAService.MainFragment).refresh()
                    })
        }
    }
}
