/*
 * Paging counters and the rows of one page, as setListData reads them.
 */
package a.yumi.lib.base.widget.swipetoload

abstract class BaseListData<T> {
    abstract val pageSize: Int
    abstract val nowPage: Int
    abstract val totalSize: Int
    abstract val totalPage: Int
    abstract val listData: List<T>
}
