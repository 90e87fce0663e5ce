/*
 * Two use cases: one parses a JSON string into a BiometricResponse with Gson. The other turns a
 * triple of (JSON text, path segments, extra value) into a request URL whose query carries the
 * encrypted, Base64-encoded JSON, and passes the third element through unchanged.
 */
package aeps

import android.util.Base64

import app.interceptor.StringCipher

import app.usecase.CoroutineUseCase

import com.renreren.model.aeps.BiometricResponse

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.Pair
import kotlin.Triple

import org.json.JSONObject

import com.google.gson.Gson

class ApiRequestUseCase(
    private val gson: Gson,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<String, BiometricResponse?>(dispatcher) {
    override suspend fun execute(params: String): BiometricResponse? {
        // Gson returns null for an empty string, and malformed JSON makes it throw.
        return gson.fromJson(params, BiometricResponse::class.java)
    }
}

class CreateRequestUseCase(
    private val encryption: StringCipher,
    dispatcher: CoroutineDispatcher,
    /** Base URL of the report service (the program's api.url setting). */
    private val baseUrl: String = "https://api.service.example/api/"
) : CoroutineUseCase<Triple<Any?, Any?, Any?>, Pair<String, Any?>>(dispatcher) {

    override suspend fun execute(params: Triple<Any?, Any?, Any?>): Pair<String, Any?> {
        // Parsing and re-serializing turns the first element's text into compact JSON. Text that
        // is not a JSON object throws JSONException.
        val json = JSONObject(params.first.toString()).toString()
        val encryptedPayload = encryption.encryptWithDefaultKey(json)
        // The second element must be a non-null String, or the cast throws.
        val segments = params.second as String

        val base64 = Base64.encodeToString(encryptedPayload.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        // For example, segments "report" give baseUrl + "report?query=" + the Base64 text, which
        // is appended as it is.
        val url = "$baseUrl$segments?query=$base64"

        return Pair(url, params.third)
    }
}
