package a.yumi.lib.base.frame.mvp

/**
 * mView is null once its view is destroyed.
 */
open class BaseMVPPresenter<V : BaseMVPView>(v: V) {
    var mView: V? = v
}
