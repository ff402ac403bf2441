// Stand-in for BaseRecyclerViewAdapterHelper (not served here): the members this project calls.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class OnItemClickListener {

    abstract fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    open fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
