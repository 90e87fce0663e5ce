package aeps

import android.util.Base64

import app.interceptor.StringCipher

import app.usecase.CoroutineUseCase

import com.renreren.model.aeps.BiometricResponse

import kotlinx.coroutines.CoroutineDispatcher as z_2

import kotlin.Pair as f_2
import kotlin.Triple as i_2

import org.json.JSONObject

import com.google.gson.Gson as h_2

class ApiRequestUseCase(
    private val gson: h_2,
    dispatcher: z_2
) : CoroutineUseCase<String, BiometricResponse?>(dispatcher) {
    override suspend fun execute(params: String): BiometricResponse? {
        return gson.fromJson(params, BiometricResponse::class.java)
    }
}

class CreateRequestUseCase(
    private val encryption: StringCipher,
    dispatcher: z_2,
    /** Base URL of the report service (the program's api.url setting). */
    private val baseUrl: String = "https://api.service.example/api/"
) : CoroutineUseCase<i_2<Any?, Any?, Any?>, f_2<String, Any?>>(dispatcher) {

    override suspend fun execute(params: i_2<Any?, Any?, Any?>): f_2<String, Any?> {
        val json = JSONObject(params.first.toString()).toString()
        val encryptedPayload = encryption.encryptWithDefaultKey(json)
        val segments = params.second as String

        val base64 = Base64.encodeToString(encryptedPayload.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val url = "$baseUrl$segments?query=$base64"

        return f_2(url, params.third)
    }
}
