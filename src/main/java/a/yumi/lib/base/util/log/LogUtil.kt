/*
 * Writes messages and Gson-serialized objects to the error log under one tag.
 */
package a.yumi.lib.base.util.log

import android.util.Log
import com.google.gson.Gson

object LogUtil {
    private const val TAG = "YMLog"

    fun loge(msg: String) {
        Log.e(TAG, msg)
    }

    fun logJson(obj: Any?) {
        Log.e(TAG, Gson().toJson(obj))
    }
}
