/*
 * Rewrites each successful HTTP response whose body is a JSON object into the app's envelope,
 * choosing the case by the top-level "status" value. A 200 wraps the whole original object as
 * data; 401, 500 and 301 keep the server message with null data. Every other status, and any
 * JSONException, becomes a 500 envelope. Unsuccessful responses are returned untouched, and the
 * Context argument is never read.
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
 * Rewraps successful responses carrying a top-level "status" into the
 * status/message/data envelope used by the app.
 */
class StatusResponseInterceptor(context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // Only successful responses are rewritten; others keep their unread original body.
        if (originalResponse.isSuccessful) {
            val newBuilder = originalResponse.newBuilder()
            var contentType = originalResponse.header("Content-Type")
            // Replacing an absent or empty header means contentType is never null below.
            if (TextUtils.isEmpty(contentType)) contentType = "application/json"
            // The body is consumed here, so each successful path must attach a replacement before
            // returning.
            val body = originalResponse.body!!.string()
            try {
                val jsonObject = JSONObject(body)
                // jsonObject["status"] throws JSONException when the key is missing, which sends
                // the response to the catch. Comparing toString() makes 200 and "200" match alike.
                // Example: {"status":200,"message":"ok"} becomes
                // {"status":{"status":"200","action":"1000"},"message":"ok","data":{"status":200,"message":"ok"}}.
                if (jsonObject["status"].toString() == "200") {
                    val envelopeJson = "{" +
                            "\"status\": {" +
                            "\"status\": \"200\"," +
                            "\"action\": \"1000\"" +
                            "}," +
                            "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                    else "Something went wrong") + "\"," +
                            "\"data\": " + jsonObject.toString() + "" +
                            "}"
                    // Reparsing re-serialises the text; a message that breaks the JSON syntax
                    // throws here and ends in the 500 catch.
                    newBuilder.body(
                        ResponseBody.create(
                            if (contentType == null) null else contentType.toMediaTypeOrNull(),
                            JSONObject(envelopeJson).toString()
                        )
                    )
                    return newBuilder.build()
                } else if (jsonObject["status"].toString() == "401") {
                    // A 401 keeps the server message but sets data to null.
                    val envelopeJson = "{" +
                            "\"status\": {" +
                            "\"status\": \"401\"," +
                            "\"action\": \"000\"" +
                            "}," +
                            "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                    else "Something went wrong") + "\"," +
                            "\"data\": null" +
                            "}"
                    newBuilder.body(
                        ResponseBody.create(
                            if (contentType == null) null else contentType.toMediaTypeOrNull(),
                            JSONObject(envelopeJson).toString()
                        )
                    )
                    return newBuilder.build()
                } else if (jsonObject["status"].toString() == "500") {
                    val envelopeJson = "{" +
                            "\"status\": {" +
                            "\"status\": \"500\"," +
                            "\"action\": \"000\"" +
                            "}," +
                            "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                    else "Something went wrong") + "\"," +
                            "\"data\": null" +
                            "}"
                    newBuilder.body(
                        ResponseBody.create(
                            if (contentType == null) null else contentType.toMediaTypeOrNull(),
                            JSONObject(envelopeJson).toString()
                        )
                    )
                    return newBuilder.build()
                } else if (jsonObject["status"].toString() == "301") {
                    // The default message here is "Server maintenance".
                    val envelopeJson = "{" +
                            "\"status\": {" +
                            "\"status\": \"301\"," +
                            "\"action\": \"000\"" +
                            "}," +
                            "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                    else "Server maintenance") + "\"," +
                            "\"data\": null" +
                            "}"
                    // This envelope is attached as built text, without the reparse used for 200,
                    // 401 and 500.
                    newBuilder.body(
                        ResponseBody.create(
                            if (contentType == null) null else contentType.toMediaTypeOrNull(),
                            envelopeJson
                        )
                    )
                    return newBuilder.build()
                } else {
                    // Every other status, including 302, is reported as 500 while keeping the
                    // server message if present.
                    val envelopeJson = "{" +
                            "\"status\": {" +
                            "\"status\": \"500\"," +
                            "\"action\": \"000\"" +
                            "}," +
                            "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                    else "Server maintenance") + "\"," +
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
            } catch (e: JSONException) {
                // Missing "status", a body that is not a JSON object, or a failed reparse all land
                // here, with the exception text as the message.
                val errorJson = "{" +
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
                        errorJson
                    )
                )
                val errorResponse = newBuilder.build()
                e.printStackTrace()
                return errorResponse
            }
        }

        return originalResponse
    }

}
