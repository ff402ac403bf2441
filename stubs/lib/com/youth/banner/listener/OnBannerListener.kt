// Stand-in for the banner library (not served here).
package com.youth.banner.listener

interface OnBannerListener {
    fun OnBannerClick(position: Int)
}
