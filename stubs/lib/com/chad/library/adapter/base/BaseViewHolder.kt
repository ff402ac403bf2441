// Stand-in for BaseRecyclerViewAdapterHelper (not served here): the members this project calls.
package com.chad.library.adapter.base

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

/**
 * Finds views by id on every call, whereas the library's holder caches them.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var adapter: BaseQuickAdapter<*, *>

    fun <T : View> getView(viewId: Int): T = itemView.findViewById<T>(viewId)

    fun setText(viewId: Int, value: CharSequence): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    fun setGone(viewId: Int, visible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun addOnClickListener(viewId: Int): BaseViewHolder {
        getView<View>(viewId).setOnClickListener {
            adapter.onItemClickListener?.onItemChildClick(adapter, it, adapterPosition - adapter.getHeaderLayoutCount())
        }
        return this
    }
}
