/*
 * Wraps every successful HTTP response in the app's status/message/data envelope, choosing between
 * two modes by the fixed type. With type 0 the body must parse as a JSON object and becomes data
 * under a 200 envelope with message "success". With any other type the body is discarded, and data
 * becomes a fixed upload-success string with the HTTP reason phrase as message. Any JSONException
 * becomes a 500 envelope, unsuccessful responses pass through unchanged, and the Context argument
 * is never read.
 */
package app.interceptor

import android.content.Context
import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps successful responses into the app's status/message/data envelope:
 * type 0 wraps the whole JSON body, any other type reports a file upload.
 */
class TypedResponseInterceptor(context: Context, val type: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        when {
            // type is fixed at construction, so every call through one instance takes the same
            // branch.
            type == 0 -> {
                val originalResponse = chain.proceed(chain.request())
                if (originalResponse.isSuccessful) {
                    var contentType = originalResponse.header("Content-Type")
                    if (TextUtils.isEmpty(contentType)) contentType = "application/json"
                    val newBuilder = originalResponse.newBuilder()
                    // The body is consumed here, so both exits from the try must attach a new
                    // body.
                    val body = originalResponse.body!!.string()
                    // This parse sits inside the try, so a body that is not a JSON object is
                    // reported as 500 by the catch, as is a failed reparse of envelopeJson.
                    try {
                        val jsonObject = JSONObject(body)
                        // Example: a body {"id":7} becomes
                        // {"status":{"status":"200","action":"1000"},"message":"success","data":{"id":7}}.
                        // Because the message is a constant, this reparse only re-serialises data.
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"200\"," +
                                "\"action\": \"1000\"" +
                                "}," +
                                "\"message\": \"success\"," +
                                "\"data\": " + jsonObject.toString() + "" +
                                "}"
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                JSONObject(envelopeJson).toString()
                            )
                        )
                        return newBuilder.build()
                    } catch (je: JSONException) {
                        je.printStackTrace()
                        // The exception text is inserted as the message, and this envelope is not
                        // reparsed.
                        val errorJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"500\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (je.message
                            ?: "Something went wrong") + "\"," +
                                "\"data\": null" +
                                "}"
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                errorJson
                            )
                        )
                        return newBuilder.build()
                    }
                }

                // Unsuccessful responses return with their original, unread body.
                return originalResponse
            }
            else -> {
                val originalResponse = chain.proceed(chain.request())

                if (originalResponse.isSuccessful) {
                    val newBuilder = originalResponse.newBuilder()
                    // The body is closed without being read, since its content never appears in
                    // the envelope.
                    originalResponse.body?.close()
                    val headerContentType = originalResponse.header("Content-Type")
                    var contentType: String? = null
                    var envelopeJson: String
                    try {
                        // Falls back to application/json when the header is absent or empty, so
                        // contentType is non-null from here on.
                        if (!TextUtils.isEmpty(headerContentType)) {
                            contentType = headerContentType
                        } else {
                            // Default if no type
                            contentType = "application/json"
                        }
                        // The message is the HTTP reason phrase, such as "OK" or "Created",
                        // falling back to a default when it is empty. Whatever the server
                        // returned, data is always the fixed upload-success string.
                        envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"200\"," +
                                "\"action\": \"1000\"" +
                                "}," +
                                "\"message\": \"" + if (originalResponse.message.isNullOrEmpty()) {
                            "Something went wrong"
                        } else {
                            originalResponse.message
                        } + "\"," +
                                "\"data\": \"File upload success\"" +
                                "}"

                        // Reparsing throws if the reason phrase breaks the JSON syntax, which
                        // sends the response to the 500 catch.
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                JSONObject(envelopeJson).toString()
                            )
                        )
                        return newBuilder.build()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Only the reparse above can throw JSONException, so this path reports a
                        // reason phrase that could not be embedded.
                        envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"500\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (e.message ?: "Something went wrong") + "\"," +
                                "\"data\": null" +
                                "}"
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                envelopeJson
                            )
                        )
                        return newBuilder.build()
                    }
                }
                // Unsuccessful responses are returned unchanged, body included.
                return originalResponse
            }
        }
    }
}
