/*
 * Base activity whose onCreate sets the layout from getLayout(), then calls bindView,
 * initPresenter and initData in that order, so views exist before presenter and data setup.
 */
package a.yumi.lib.base.frame.mvp

import android.os.Bundle
import com.trello.rxlifecycle2.components.support.RxFragmentActivity

abstract class BaseMVPActivity : RxFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        bindView(savedInstanceState)
        initPresenter()
        initData()
    }

    abstract fun getLayout(): Int

    abstract fun bindView(bundle: Bundle?)

    abstract fun initPresenter(): BaseMVPPresenter<*>?

    abstract fun initData()
}
