package app.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renreren.shared.result.Payload
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException

/**
 * Main-API envelope: a [Payload] body goes out as {"query": <encrypted operation>} (see
 * [Payload.processRequest]); a reply {"query": <encrypted text>} is decrypted into the
 * {"status": {"status", "action"}, "message", "data"} envelope that the Retrofit calls read.
 * Other bodies and replies pass unchanged.
 */
class PayloadInterceptor(
    private val encryption: StringCipher,
    private val gson: Gson,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val newRequest = if (body != null && body.contentType()?.subtype == "json") {
            val buffer = Buffer()
            body.writeTo(buffer)
            val payload = gson.fromJson(buffer.readUtf8(), Payload::class.java)
            if (payload?.function != null) {
                payload.processRequest(encryption)
                request.newBuilder()
                    .method(request.method, gson.toJson(payload).toRequestBody(JSON.toMediaTypeOrNull()))
                    .build()
            } else {
                request
            }
        } else {
            request
        }
        val response = chain.proceed(newRequest)
        if (!response.isSuccessful) return response

        val text = response.body?.string() ?: return response
        val reply = try {
            val parsed = JsonParser.parseString(text)
            val query = (parsed as? JsonObject)?.get("query")
            if (query != null && query.isJsonPrimitive) {
                encryption.decryptWithPrimaryKey(query.asString.replace("\n", "").replace("\r", ""))
            } else {
                text
            }
        } catch (e: RuntimeException) {
            throw IOException("Unreadable reply", e)
        }
        return response.newBuilder()
            .body(reply.toResponseBody(JSON.toMediaTypeOrNull()))
            .build()
    }

    private companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}
