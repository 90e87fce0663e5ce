package app.interceptor

import api2.SessionPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor as v_2
import okhttp3.Response as d0_2

internal class AuthInterceptor(
    private val preferenceStorage: SessionPreferences,
    private val context: CoroutineDispatcher
) : v_2 {

    override fun intercept(chain: v_2.Chain): d0_2 = runBlocking(context) {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        builder.header(
            "Authorization", preferenceStorage.token.first() ?: ""
        )
        builder.header("app_version", "230")
        builder.header("app_lang", "")

        chain.proceed(builder.build())
    }

}
