/*
 * Adds an Authorization header holding the stored session token, plus app_version and app_lang
 * headers, to every request passing through the OkHttp chain.
 */
package app.interceptor

import api2.SessionPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val preferenceStorage: SessionPreferences,
    private val context: CoroutineDispatcher
) : Interceptor {

    /**
     * runBlocking holds the calling network thread until the token flow emits its first value; a
     * null token is sent as an empty Authorization header.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(context) {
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
