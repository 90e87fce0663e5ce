/*
 * Rewrites each successful HTTP response into one JSON envelope: a "status" object with status and
 * action codes, a "message", and a "data" field. The original body is read once and parsed, and
 * the branch is chosen in a fixed order: a nested "data" object with its own status, else a
 * top-level "status", else neither. Any JSONException during parsing or rebuilding becomes a 500
 * envelope. Unsuccessful responses pass through unchanged, and the Context argument is never read.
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
 * Rewraps successful responses, whose payload may sit under "data", into the
 * status/message/data envelope used by the app.
 */
class DataResponseInterceptor(context: Context) : Interceptor {

    /**
     * Proceeds with the unchanged request, then replaces only the body of the response it gets
     * back; headers, code and other fields are kept by newBuilder.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.isSuccessful) {
            val newBuilder = originalResponse.newBuilder()
            var contentType = originalResponse.header("Content-Type")
            // After this line contentType is never null, so the null branch in each
            // ResponseBody.create call is never taken.
            if (TextUtils.isEmpty(contentType)) contentType = "application/json"
            // string() reads and consumes the body, so every path below must attach a new body
            // before returning. The !! assumes a successful response always has one.
            val body = originalResponse.body!!.string()
            var jsonObject: JSONObject? = null
            try {
                jsonObject = JSONObject(body)
                // When "data" is present, its status decides the envelope. getJSONObject throws
                // JSONException if "data" is not an object, and dataObject["status"] throws if the key is
                // missing; both end in the catch. Comparing toString() lets 200 and "200" match
                // alike.
                if (jsonObject.has("data")) {
                    val dataObject = jsonObject.getJSONObject("data")
                    // Example: {"data":{"status":200,"message":"ok","id":5}} becomes
                    // {"status":{"status":"200","action":"1000"},"message":"ok","data":{"status":200,"message":"ok","id":5}}.
                    // Only the 200 case uses action "1000"; every other case uses "000".
                    if (dataObject["status"].toString() == "200") {
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"200\"," +
                                "\"action\": \"1000\"" +
                                "}," +
                                "\"message\": \"" + (if (dataObject.has("message")) dataObject["message"].toString()
                        else "Something went wrong") + "\"," +
                                "\"data\": " + dataObject.toString() + "" +
                                "}"
                        // Reparsing the built text through JSONObject re-serialises it. If the
                        // server message breaks the JSON syntax, such as an unescaped quote, the
                        // reparse throws and the catch returns a 500 envelope instead.
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                JSONObject(envelopeJson).toString()
                            )
                        )
                        return newBuilder.build()
                    } else if (dataObject["status"].toString() == "401") {
                        // A 401 keeps the server message but drops the payload, setting data to
                        // null.
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"401\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (if (dataObject.has("message")) dataObject["message"].toString()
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
                    } else if (dataObject["status"].toString() == "500") {
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"500\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (if (dataObject.has("message")) dataObject["message"].toString()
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
                    } else if (dataObject["status"].toString() == "301") {
                        // 301 and 302 fall back to "Server maintenance" rather than "Something
                        // went wrong".
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"301\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (if (dataObject.has("message")) dataObject["message"].toString()
                        else "Server maintenance") + "\"," +
                                "\"data\": null" +
                                "}"
                        // Unlike the 200, 401 and 500 branches, this envelope is attached as built
                        // text, with no reparse.
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                envelopeJson
                            )
                        )
                        return newBuilder.build()
                    } else if (dataObject["status"].toString() == "302") {
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"302\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (if (dataObject.has("message")) dataObject["message"].toString()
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
                    } else {
                        // Any other nested status is reported as 500. Its message comes from the
                        // outer object, not from "data", and this envelope has no "data" key.
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"500\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                        else "Server maintenance") + "\"" +
                                "}"
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                envelopeJson
                            )
                        )
                        return newBuilder.build()
                    }
                } else if (jsonObject.has("status")) {
                    if (jsonObject["status"].toString() == "200") {
                        // Without a "data" key, the whole top-level object becomes data. For
                        // example, {"status":"200","items":[]} becomes data
                        // {"status":"200","items":[]} under a 200 envelope.
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"200\"," +
                                "\"action\": \"1000\"" +
                                "}," +
                                "\"message\": \"" + (if (jsonObject.has("message")) jsonObject["message"].toString()
                        else "Something went wrong") + "\"," +
                                "\"data\": " + jsonObject + "" +
                                "}"
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                JSONObject(envelopeJson).toString()
                            )
                        )
                        return newBuilder.build()
                    } else {
                        // Any top-level status other than 200 is reported as 500 with the fixed
                        // message; the server's own message is ignored.
                        val envelopeJson = "{" +
                                "\"status\": {" +
                                "\"status\": \"500\"," +
                                "\"action\": \"000\"" +
                                "}," +
                                "\"message\": \"Something went wrong\"," +
                                "\"data\": null" +
                                "}"
                        newBuilder.body(
                            ResponseBody.create(
                                if (contentType == null) null else contentType.toMediaTypeOrNull(),
                                JSONObject(envelopeJson).toString()
                            )
                        )
                        return newBuilder.build()
                    }
                } else {
                    // A JSON object with neither "data" nor "status" is treated as a failure.
                    val envelopeJson = "{" +
                            "\"status\": {" +
                            "\"status\": \"500\"," +
                            "\"action\": \"000\"" +
                            "}," +
                            "\"message\": \"Something went wrong\"," +
                            "\"data\": null" +
                            "}"
                    newBuilder.body(
                        ResponseBody.create(
                            if (contentType == null) null else contentType.toMediaTypeOrNull(),
                            JSONObject(envelopeJson).toString()
                        )
                    )
                    return newBuilder.build()
                }
            } catch (je: JSONException) {
                // The exception text becomes the message, and this envelope is not reparsed.
                val errorJson = "{" +
                        "\"status\": {" +
                        "\"status\": \"500\"," +
                        "\"action\": \"000\"" +
                        "}," +
                        "\"message\": \"" + (je.message ?: "Something went wrong") + "\"," +
                        "\"data\": null" +
                        "}"
                newBuilder.body(
                    ResponseBody.create(
                        if (contentType == null) null else contentType.toMediaTypeOrNull(),
                        errorJson
                    )
                )
                val errorResponse = newBuilder.build()
                je.printStackTrace()
                return errorResponse
            }
        }

        // Reached only for unsuccessful responses, whose body is still unread.
        return originalResponse
    }
}
