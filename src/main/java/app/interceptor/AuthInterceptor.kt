package app.interceptor

import api2.SessionPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import oq.d0_2
import oq.v_2
import oq.z_2

internal class AuthInterceptor(
    private val preferenceStorage: SessionPreferences,
    private val context: CoroutineDispatcher
) : v_2 {

    override fun a(chain: v_2.a_2): d0_2 = runBlocking(context) {
        val originalRequest = chain.e()
        val builder = z_2.a_2(originalRequest)
        builder.d(
            "Authorization", preferenceStorage.getLanguage().first() ?: ""
        )
        builder.d("app_version", "230")
        builder.d("app_lang", "")

        chain.a(builder.b())
    }

}
