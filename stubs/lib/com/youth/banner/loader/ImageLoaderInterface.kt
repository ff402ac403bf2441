// Stand-in for the banner library (not served here).
package com.youth.banner.loader

import android.content.Context
import android.view.View

interface ImageLoaderInterface<T : View> {
    fun displayImage(context: Context, path: Any, imageView: T)

    fun createImageView(context: Context): T
}
