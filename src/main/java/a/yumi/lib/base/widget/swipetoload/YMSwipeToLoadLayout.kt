/*
 * Wraps a vertical RecyclerView and runs paged loading through a Listener: autoRefresh and
 * reaching the last row call ask, which marks a request pending, and the host answers through
 * setListData, which clears the mark. Page state changes only from an answer, so after a failed
 * request the next scroll asks for the same page again. Call addOnItemListener before setAdapter,
 * which copies the listener into the adapter.
 */
package a.yumi.lib.base.widget.swipetoload

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Asks for page 0 on refresh and for the next page when the last row shows, until the last page.
 */
class YMSwipeToLoadLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun getDataByPage(pageIndex: Int, pageSize: Int)
    }

    val recyclerView = RecyclerView(context)
    private var listener: Listener? = null
    private var itemListener: OnItemClickListener? = null
    /**
     * -1 until an answer arrives; each answer sets it from its nowPage.
     */
    private var loadedPage = -1
    private var loading = false
    private var hasMore = true

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val last = (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // loading blocks a second request while one is pending; itemCount includes header
                // rows, so the last position is the last article. An adapter must be set before
                // any scroll.
                if (!loading && hasMore && last == rv.adapter!!.itemCount - 1) {
                    ask(loadedPage + 1)
                }
            }
        })
        addView(recyclerView)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun addOnItemListener(listener: OnItemClickListener) {
        itemListener = listener
    }

    fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        adapter.onItemClickListener = itemListener
        recyclerView.adapter = adapter
    }

    fun autoRefresh() {
        ask(0)
    }

    private fun ask(pageIndex: Int) {
        loading = true
        listener?.getDataByPage(pageIndex, PAGE_SIZE)
    }

    /**
     * The answer's own page (nowPage counts from 1) places it: page 0 replaces the rows, a later
     * page is appended; null (a failed request) keeps them.
     */
    fun setListData(data: BaseListData<*>?) {
        loading = false
        if (data == null) return
        // Example: nowPage 3 gives loadedPage 2, so the next scroll asks for index 3.
        loadedPage = data.nowPage - 1
        // An empty page also ends paging; with nowPage 3 and totalPage 3, 3 < 3 is false and no
        // further page is asked.
        hasMore = data.listData.isNotEmpty() && data.nowPage < data.totalPage
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as BaseQuickAdapter<Any?, *>
        if (loadedPage == 0) adapter.setNewData(data.listData) else adapter.addData(data.listData)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
