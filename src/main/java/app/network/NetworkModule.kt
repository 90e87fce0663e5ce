package app.network

import android.content.Context
import api2.SessionPreferences
import app.interceptor.AesStringCipher
import app.interceptor.AppSettings
import app.interceptor.AuthInterceptor
import app.interceptor.EncryptedInterceptor
import app.interceptor.HeaderInterceptor
import app.interceptor.PayloadInterceptor
import app.interceptor.StringCipher
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The network assembly: one OkHttp client and Retrofit per backend, with base URLs and cipher
 * keys from [AppSettings]. The main API carries encrypted Payload bodies, the onboarding API
 * LeadPayload bodies, and the third one (PasswordApi, VehicleRcApi) RetailaPayload bodies.
 */
class NetworkModule(
    context: Context,
    preferences: SessionPreferences,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    val settings: AppSettings = AppSettings.load(context)
    val gson: Gson = Gson()
    val cipher: StringCipher = AesStringCipher(settings)

    private val auth = AuthInterceptor(preferences, dispatcher)

    val apiRetrofit: Retrofit by lazy {
        retrofit(AppSettings.API_URL, HeaderInterceptor(1), auth, PayloadInterceptor(cipher, gson))
    }
    val onboardingRetrofit: Retrofit by lazy {
        retrofit(AppSettings.ONBOARDING_URL, HeaderInterceptor(0), auth, EncryptedInterceptor(cipher, gson, 1))
    }
    val retailaRetrofit: Retrofit by lazy {
        retrofit(AppSettings.RETAILA_URL, HeaderInterceptor(2), EncryptedInterceptor(cipher, gson, 2))
    }

    /** Builds an api2 interface on the backend it belongs to. */
    fun <T> create(service: Class<T>): T = when (service.simpleName) {
        in RETAILA_APIS -> retailaRetrofit
        in ONBOARDING_APIS -> onboardingRetrofit
        else -> apiRetrofit
    }.create(service)

    inline fun <reified T> create(): T = create(T::class.java)

    private fun retrofit(urlKey: String, vararg interceptors: Interceptor): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
        return Retrofit.Builder()
            .baseUrl(settings[urlKey])
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private companion object {
        const val TIMEOUT_SECONDS = 60L
        val RETAILA_APIS = setOf("PasswordApi", "VehicleRcApi")
        val ONBOARDING_APIS =
            setOf("MerchantLeadApi", "DocumentUploadApi", "KycUploadApi", "PersonalInfoApi", "ESignApi")
    }
}
