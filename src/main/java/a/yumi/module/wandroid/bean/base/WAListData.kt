/*
 * Adapts a paged list payload to BaseListData by exposing its raw fields through the base class's
 * paging properties. Fields left unset default to zero, false or an empty list.
 */
package a.yumi.module.wandroid.bean.base

import a.yumi.lib.base.widget.swipetoload.BaseListData

data class WAListData<T>(
        var curPage: Int = 0,
        var datas: List<T> = emptyList(),
        var offset: Int = 0,
        var over: Boolean = false,
        var pageCount: Int = 0,
        var size: Int = 0,
        var total: Int = 0
) : BaseListData<T>() {
    override val pageSize: Int
        get() = size

    override val nowPage: Int
        get() = curPage

    override val totalSize: Int
        get() = total

    override val totalPage: Int
        get() = pageCount

    override val listData: List<T>
        get() = datas
}
