// Stand-in for the banner library (not served here): the members this project calls.
package com.youth.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

/**
 * One item at a time; auto-play shows the next one every delay, and update() keeps its pace.
 */
class Banner(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var autoPlay = false
    private var delayTime = 2000L
    private var loader: ImageLoaderInterface<View>? = null
    private var listener: OnBannerListener? = null
    private var playing = false
    var currentItem = 0
        private set
    private val next: Runnable = Runnable {
        show(currentItem + 1)
        postDelayed(next, delayTime)
    }

    init {
        // Clicks on the whole banner report the shown item here; the library sets the click on
        // each image view.
        setOnClickListener { listener?.OnBannerClick(currentItem) }
    }

    /**
     * Ignores the style argument here and returns itself; the library applies the style.
     */
    fun setBannerStyle(style: Int) = this

    fun isAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    fun setDelayTime(delayTime: Int) = apply { this.delayTime = delayTime.toLong() }

    @Suppress("UNCHECKED_CAST")
    fun setImageLoader(loader: ImageLoaderInterface<*>) = apply { this.loader = loader as ImageLoaderInterface<View> }

    fun setOnBannerListener(listener: OnBannerListener) = apply { this.listener = listener }

    fun update(items: List<*>?) = apply {
        removeAllViews()
        loader?.let { loader ->
            items?.forEach { item ->
                val view = loader.createImageView(context)
                loader.displayImage(context, item!!, view)
                addView(view)
            }
        }
        show(currentItem)
        if (autoPlay && !playing) playing = postDelayed(next, delayTime)
    }

    private fun show(position: Int) {
        currentItem = if (childCount == 0) 0 else position % childCount
        for (i in 0 until childCount) getChildAt(i).visibility = if (i == currentItem) View.VISIBLE else View.GONE
    }
}
