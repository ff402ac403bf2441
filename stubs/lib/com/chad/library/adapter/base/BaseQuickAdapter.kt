// Stand-in for BaseRecyclerViewAdapterHelper (not served here): the members this project calls.
package com.chad.library.adapter.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Rows of layoutResId under header views; the positions it hands out count data only.
 */
abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int) : RecyclerView.Adapter<K>() {

    val data = mutableListOf<T>()
    private val headers = mutableListOf<View>()
    var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(helper: K, item: T)

    fun addHeaderView(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    /**
     * Counts each header here; the library returns 1 for any non-empty header layout, since all
     * its headers share one row.
     */
    fun getHeaderLayoutCount() = headers.size

    fun getItem(position: Int): T? = data.getOrNull(position)

    fun setNewData(list: List<T>) {
        data.clear()
        addData(list)
    }

    /**
     * Notifies a full data change here; the library notifies only the inserted range.
     */
    fun addData(list: List<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = headers.size + data.size

    override fun getItemViewType(position: Int) = if (position < headers.size) -1 - position else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        val view = if (viewType < 0) headers[-1 - viewType]
        else LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        @Suppress("UNCHECKED_CAST")
        val holder = BaseViewHolder(view) as K
        holder.adapter = this
        if (viewType == 0) view.setOnClickListener {
            onItemClickListener?.onSimpleItemClick(this, it, holder.adapterPosition - headers.size)
        }
        return holder
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        if (position >= headers.size) convert(holder, data[position - headers.size])
    }
}
