/*
 * Base fragment that inflates getLayoutId() without attaching it, then in onViewCreated creates
 * the presenter before bindView and initData run, so both can use mPresenter. onDestroyView clears
 * the presenter's view reference before the view goes away.
 */
package a.yumi.lib.base.frame.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.components.support.RxFragment

abstract class BaseMVPFragment<V : BaseMVPView, P : BaseMVPPresenter<V>> : RxFragment() {

    /**
     * Set in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: P

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = initPresenter()
        bindView(view, savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        mPresenter.mView = null
        super.onDestroyView()
    }

    abstract fun getLayoutId(): Int

    abstract fun initPresenter(): P

    abstract fun bindView(view: View, savedInstanceState: Bundle?)

    abstract fun initData()
}
