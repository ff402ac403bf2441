/*
 * Loads an image URL off the main thread and shows the decoded bitmap in an ImageView; failures
 * are only logged.
 */
package a.yumi.lib.base.util.img

import a.yumi.lib.base.util.log.LogUtil
import android.graphics.BitmapFactory
import android.widget.ImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL

object ImageUtil {
    fun loadUrl(imageView: ImageView, url: String) {
        // A null bitmap from decodeStream becomes an error in RxJava 2, so it is logged too.
        Observable.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ imageView.setImageBitmap(it) }, { LogUtil.loge("loadUrl $url: $it") })
    }
}
