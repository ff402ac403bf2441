/*
 * Builds a Retrofit client that parses JSON bodies with Gson and lets service methods return
 * RxJava 2 types; each get call builds a new instance.
 */
package a.yumi.lib.base.http

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {
    /**
     * The system property api.baseUrl, when set, replaces baseUrl.
     */
    fun get(baseUrl: String): Retrofit {
        return Retrofit.Builder()
                .baseUrl(System.getProperty("api.baseUrl") ?: baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }
}
