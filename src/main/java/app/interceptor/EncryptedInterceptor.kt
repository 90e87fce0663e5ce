/*
 * Rewrites OkHttp traffic around a StringCipher, with the constructor's mode choosing one of three
 * paths. The lead and retaila paths re-serialize an outgoing JSON body through LeadPayload or
 * RetailaPayload, whose processRequest is handed the cipher. The lead and pay paths read the
 * reply's "query" field and pass it to decryptWithPrimaryKey; the retaila path reads the reply as
 * plain JSON. Each successful reply body is then rebuilt as
 * {"status":{"status","action"},"message","data"}, with action "1000" for success and "000"
 * otherwise. HTTP failures pass through untouched, and a JSON or runtime failure while rebuilding
 * becomes a status-500 envelope.
 */
package app.interceptor

import android.util.Base64
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.RetailaPayload
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * The mode is fixed at construction, so one instance always takes the same path; gson parses the
 * outgoing body and fills the payload's query.
 */
class EncryptedInterceptor(
    private val encryption: StringCipher,
    private val gson: Gson,
    private val mode: Int,
) : Interceptor {
    // 0: decrypt responses only, 1: lead requests, anything else: retaila requests
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (mode) {
            // Mode 0 sends the request unchanged; only its reply is decrypted and rewrapped.
            0 -> processPayRequest(chain)
            1 -> processLeadRequest(chain)
            else -> processRetailaRequest(chain)
        }
    }

    /**
     * Rewrites a JSON request as a LeadPayload, sends it, then decrypts the reply's "query" and
     * maps the inner status onto the envelope.
     */
    private fun processLeadRequest(chain: Interceptor.Chain): okhttp3.Response {
        // Used whenever the decrypted reply lacks "message", including the 200 branch, so a
        // success without a message reads "Something went wrong".
        val errorMessageDefault = "Something went wrong"
        val request = chain.request()
        // "application/json; charset=utf-8" has subtype "json" and is rewritten. A form or text
        // body, or a missing body or content type, fails this test and goes out as it is.
        val newRequest = if (request.body?.contentType()?.subtype == "json") {
            val requestBodyCopy = request.body!!
            val buffer = Buffer()
            requestBodyCopy.writeTo(buffer)
            val json = buffer.readUtf8()

            // Gson returns null for empty text, and a payload without data also falls to the else,
            // so the original request is sent.
            val payload = gson.fromJson(json, LeadPayload::class.java)
            if (payload?.data != null) {
                // The query is filled with the serialized data before processRequest runs, so
                // processRequest receives the data already as a JSON string.
                payload.query = gson.toJson(payload.data)
                payload.processRequest(encryption)

                //Convert to raw json
                //Encrypt Payload
                val jsonDataForRequest = Gson().toJson(payload)
                // The new body is labelled UTF-8 JSON whatever charset the original declared.
                val newBody = jsonDataForRequest.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                // newBuilder keeps the URL and headers; only the method's body is swapped.
                request.newBuilder().method(request.method, newBody).build()
            } else {
                request
            }
        } else {
            request
        }
        val response = chain.proceed(newRequest)

        // A non-2xx reply is returned before its body is read, so the caller sees the server's own
        // body and no decryption is attempted.
        if (!response.isSuccessful) return response

        // The builder copies the reply's code, message and headers, so the rebuilt reply keeps the
        // server's 2xx code and only the body changes.
        val newResponse = response.newBuilder()
        val contentType: String? = response.header("Content-Type")
        // When the header is missing or empty the type defaults to application/json. When the
        // header cannot be parsed, toMediaTypeOrNull gives null and the new body carries no type.
        val mediaType = if (contentType.isNullOrEmpty())
            "application/json".toMediaTypeOrNull()
        else
            contentType.toMediaTypeOrNull()

        //Get response body
        val body: String? = response.body?.string()

        // string() above has consumed the original body, so every branch below, the catches
        // included, must attach a new body before building.
        try {
            // A null or non-JSON body fails here, and a reply without "query" fails on the next
            // line. Both end in a catch branch.
            val bodyJson = JSONObject(body)
            val decryptedString = bodyJson.getString("query")
            // Line breaks are removed before decrypting
            val rawDecryptedString = decryptedString.replace("\n", "")
            // If decryptWithPrimaryKey throws a RuntimeException, the second catch turns it into a
            // 500 envelope.
            val decryptedJsonString = encryption.decryptWithPrimaryKey(rawDecryptedString)

            // The decrypted text must itself be a JSON object; an array or plain text throws
            // JSONException.
            val dataResponseObj = JSONObject(decryptedJsonString)
            //Return JSONObject with proper format
            if (dataResponseObj.has("status")) {
                // Statuses are compared as text, so a numeric 200 and a string "200" both match. A
                // nested object's toString matches nothing and reaches the else.
                when {
                    // The whole decrypted object, its own "status" included, becomes "data" of the
                    // envelope.
                    dataResponseObj["status"].toString() == "200" -> {
                        val json =
                            "{\"status\": {\"status\": \"200\",\"action\": \"1000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else errorMessageDefault}\",\"data\": $dataResponseObj}"
                        // This round trip through JSONObject checks that the assembled text parses
                        // and compacts it. A message holding a double quote breaks the parse and
                        // lands in the JSONException branch with the parser's message.
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    // For 401 the decrypted data is dropped; the envelope's data is null.
                    dataResponseObj["status"].toString() == "401" -> {
                        val json =
                            "{\"status\": {\"status\": \"401\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else errorMessageDefault}\",\"data\": null}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    // Unlike the other branches, 400 takes its message from the nested
                    // data.message. Example: {"status":"400","data":{"message":"bad"}} yields
                    // message "bad". When data is not an object, getJSONObject throws, giving a
                    // 500 envelope.
                    dataResponseObj["status"].toString() == "400" -> {
                        val data: JSONObject? =
                            if (dataResponseObj.has("data")) dataResponseObj.getJSONObject("data") else null
                        val json =
                            "{\"status\": {\"status\": \"400\",\"action\": \"000\"},\"message\": \"${if (data != null && data.has("message")) data["message"].toString() else errorMessageDefault}\",\"data\": null}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "500" -> {
                        val json =
                            "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else errorMessageDefault}\",\"data\": null}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    // 301 and 302 default to "Server maintenance", and their text goes out without
                    // the JSONObject round trip.
                    dataResponseObj["status"].toString() == "301" -> {
                        val json =
                            "{\"status\": {\"status\": \"301\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\",\"data\": null}"
                        val newResponseBody = ResponseBody.create(mediaType, json)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "302" -> {
                        val json =
                            "{\"status\": {\"status\": \"302\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\",\"data\": null}"
                        val newResponseBody = ResponseBody.create(mediaType, json)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    else -> {
                        // Any other status, for example "403", becomes a 500 envelope with no
                        // "data" key.
                        val json =
                            "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\"}"
                        val newResponseBody = ResponseBody.create(mediaType, json)

                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                }
            } else {
                // With no status, the presence of "data" decides. {"data":{...}} becomes a 200
                // whose data is the whole object; {"message":"x"} becomes a 500 with message "x".
                val json =
                    if (dataResponseObj.has("data"))
                        "{\"status\": {\"status\": \"200\",\"action\": \"1000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj.getString("message") else "Success"}\",\"data\": $dataResponseObj}"
                    else
                        "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Something went wrong"}\"}"
                val requestBody = JSONObject(json).toString()
                val newResponseBody = ResponseBody.create(mediaType, requestBody)
                newResponse.body(newResponseBody)
                return newResponse.build()
            }

        } catch (e: JSONException) {
            // The envelope keeps the reply's 2xx HTTP code, so callers must read status.status to
            // see the failure; the exception text becomes the message.
            val message =
                "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${e.message ?: errorMessageDefault}\"}"
            val newResponseBody = ResponseBody.create(mediaType, message)
            newResponse.body(newResponseBody)
            val errorResponse = newResponse.build()
            e.printStackTrace()
            return errorResponse
        } catch (e: RuntimeException) {
            // This catches runtime failures such as a NullPointerException from parsing a null
            // body, and yields the same 500 envelope.
            val message =
                "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${e.message ?: errorMessageDefault}\"}"
            val newResponseBody = ResponseBody.create(mediaType, message)
            newResponse.body(newResponseBody)
            val errorResponse = newResponse.build()
            e.printStackTrace()
            return errorResponse
        }
    }

    /**
     * Rewrites any request body as a RetailaPayload and adds a "source" header. The reply is read
     * as plain JSON without decryption and mapped onto the same envelope.
     */
    private fun processRetailaRequest(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // Any non-null body is rewritten whatever its content type. Text Gson cannot parse throws
        // here, outside the try below, so the exception propagates out of intercept.
        val newRequest = if (request.body != null) {
            val requestBodyCopy = request.body!!
            val buffer = Buffer()
            requestBodyCopy.writeTo(buffer)
            val json = buffer.readUtf8()

            // An empty body makes Gson return null and the request goes out unchanged. Data is not
            // checked here, so a missing data serializes to the text "null" in the query.
            val payload = gson.fromJson(json, RetailaPayload::class.java)
            if (payload != null) {
                payload.query = gson.toJson(payload.data)
                payload.processRequest(encryption)

                //Convert to raw json
                //Encrypt Payload
                val jsonDataForRequest = Gson().toJson(payload)
                val newBody = jsonDataForRequest.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                // Content-Length is set from the new body because the rewritten payload's length
                // differs from the original.
                request.newBuilder()
                    .headers(request.headers)
                    .header("Content-Length", newBody.contentLength().toString())
                    .header("source", Base64.encodeToString("app".toByteArray(charset = Charsets.UTF_8), Base64.DEFAULT).replace("\n", ""))
                    .method(request.method, newBody).build()
            } else {
                request
            }
        } else {
            request
        }
        val response = chain.proceed(newRequest)

        // As in the lead path, non-2xx replies skip all rewriting and keep their body.
        if (!response.isSuccessful) return response

        val newResponse = response.newBuilder()
        val contentType: String? = response.header("Content-Type")
        val mediaType = if (contentType.isNullOrEmpty())
            "application/json".toMediaTypeOrNull()
        else
            contentType.toMediaTypeOrNull()

        //Get response body
        val body: String? = response.body?.string()

        // body!! turns a null body into a NullPointerException, which the RuntimeException branch
        // handles.
        try {
            //Return JSONObject with proper format
            val dataResponseObj = JSONObject(body!!)
            // The reply body is used as it is; no "query" field is read.
            if (dataResponseObj.has("status")) {
                when {
                    // Here 401 and 500 envelopes carry no "data" key, unlike the lead and pay
                    // paths.
                    dataResponseObj["status"].toString() == "401" -> {
                        val json =
                            "{\"status\": {\"status\": \"401\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Something went wrong"}\"}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "500" -> {
                        val json =
                            "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Something went wrong"}\"}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    // This path has no 302 or 400 branch, so those statuses fall to the else and
                    // become 500 with "Server maintenance".
                    dataResponseObj["status"].toString() == "301" -> {
                        val json =
                            "{\"status\": {\"status\": \"301\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\"}"
                        val newResponseBody = ResponseBody.create(mediaType, json)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "200" -> {
                        // "data" is the reply's own "data", or else the whole object. The text is
                        // not reparsed.
                        val json =
                            "{\"status\": {\"status\": \"200\",\"action\": \"1000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj.getString("message") else "Success"}\"," +
                                "\"data\": ${if(dataResponseObj.has("data")) dataResponseObj["data"] else dataResponseObj}}"
                        val newResponseBody = ResponseBody.create(mediaType, json)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    else -> {
                        // Every status other than 401, 500, 301 and 200 ends here, and its data is
                        // dropped.
                        val json =
                            "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\"}"
                        val newResponseBody = ResponseBody.create(mediaType, json)

                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                }
            } else {
                // The same no-status rule as the lead path: with "data", the whole object becomes
                // a 200 envelope; without it, a 500.
                val json =
                    if (dataResponseObj.has("data"))
                        "{\"status\": {\"status\": \"200\",\"action\": \"1000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj.getString("message") else "Success"}\",\"data\": $dataResponseObj}"
                    else
                        "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Something went wrong"}\"}"
                val requestBody = JSONObject(json).toString()
                val newResponseBody = ResponseBody.create(mediaType, requestBody)
                newResponse.body(newResponseBody)
                return newResponse.build()
            }

        } catch (e: JSONException) {
            // The HTTP code stays the server's 2xx; only the body reports status 500 with the
            // parser's message.
            val message =
                "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${e.message ?: "Something went wrong"}\"}"
            val newResponseBody = ResponseBody.create(mediaType, message)
            newResponse.body(newResponseBody)
            val errorResponse = newResponse.build()
            e.printStackTrace()
            return errorResponse
        } catch (e: RuntimeException) {
            // This catches the NullPointerException from a null body as well as other runtime
            // failures.
            val message =
                "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${e.message ?: "Something went wrong"}\"}"
            val newResponseBody = ResponseBody.create(mediaType, message)
            newResponse.body(newResponseBody)
            val errorResponse = newResponse.build()
            e.printStackTrace()
            return errorResponse
        }
    }

    /**
     * Sends the request unchanged, then decrypts and maps the reply exactly as the lead path does,
     * with the same status branches and defaults.
     */
    private fun processPayRequest(chain: Interceptor.Chain): Response {
        val errorMessageDefault = "Something went wrong"
        val request = chain.request()
        val response = chain.proceed(request)
        // A non-2xx reply is returned before its body is read.
        if (!response.isSuccessful) return response

        val newResponse = response.newBuilder()
        val contentType: String? = response.header("Content-Type")
        val mediaType = if (contentType.isNullOrEmpty())
            "application/json".toMediaTypeOrNull()
        else
            contentType.toMediaTypeOrNull()

        //Get response body
        val dataResponseString = response.body?.string()

        try {
            // A null or non-JSON body, or one without "query", throws and is handled by a catch
            // below.
            val bodyJson = JSONObject(dataResponseString)
            val decryptedString = bodyJson.getString("query")
            // Line breaks are removed before decrypting
            val rawDecryptedString = decryptedString.replace("\n", "")
            // The ciphertext has had its line breaks removed; a RuntimeException from
            // decryptWithPrimaryKey reaches the second catch.
            val decryptedJsonString = encryption.decryptWithPrimaryKey(rawDecryptedString)

            val dataResponseObj = JSONObject(decryptedJsonString)
            //Return JSONObject with proper format
            if (dataResponseObj.has("status")) {
                when {
                    // On 200 the full decrypted object becomes the envelope's data, and the
                    // message defaults to errorMessageDefault.
                    dataResponseObj["status"].toString() == "200" -> {
                        val json =
                            "{\"status\": {\"status\": \"200\",\"action\": \"1000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else errorMessageDefault}\",\"data\": $dataResponseObj}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "401" -> {
                        val json =
                            "{\"status\": {\"status\": \"401\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else errorMessageDefault}\",\"data\": null}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    // The message comes from the nested data.message. A non-object "data" throws
                    // and yields a 500 envelope.
                    dataResponseObj["status"].toString() == "400" -> {
                        val data: JSONObject? =
                            if (dataResponseObj.has("data")) dataResponseObj.getJSONObject("data") else null
                        val json =
                            "{\"status\": {\"status\": \"400\",\"action\": \"000\"},\"message\": \"${if (data != null && data.has("message")) data["message"].toString() else errorMessageDefault}\",\"data\": null}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "500" -> {
                        val json =
                            "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else errorMessageDefault}\",\"data\": null}"
                        val requestBody = JSONObject(json).toString()
                        val newResponseBody = ResponseBody.create(mediaType, requestBody)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    // 301 and 302 keep their code in status.status, carry null data and skip the
                    // JSONObject round trip.
                    dataResponseObj["status"].toString() == "301" -> {
                        val json =
                            "{\"status\": {\"status\": \"301\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\",\"data\": null}"
                        val newResponseBody = ResponseBody.create(mediaType, json)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    dataResponseObj["status"].toString() == "302" -> {
                        val json =
                            "{\"status\": {\"status\": \"302\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\",\"data\": null}"
                        val newResponseBody = ResponseBody.create(mediaType, json)
                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                    else -> {
                        // Unlisted statuses map to 500 without a "data" key.
                        val json =
                            "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Server maintenance"}\"}"
                        val newResponseBody = ResponseBody.create(mediaType, json)

                        newResponse.body(newResponseBody)
                        return newResponse.build()
                    }
                }
            } else {
                // Without a status, only a "data" key makes the reply a success.
                val json =
                    if (dataResponseObj.has("data"))
                        "{\"status\": {\"status\": \"200\",\"action\": \"1000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj.getString("message") else "Success"}\",\"data\": $dataResponseObj}"
                    else
                        "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${if (dataResponseObj.has("message")) dataResponseObj["message"].toString() else "Something went wrong"}\"}"
                val requestBody = JSONObject(json).toString()
                val newResponseBody = ResponseBody.create(mediaType, requestBody)
                newResponse.body(newResponseBody)
                return newResponse.build()
            }

        } catch (e: JSONException) {
            // JSON failures keep the 2xx HTTP code and report status 500 with the exception text.
            val message =
                "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${e.message ?: errorMessageDefault}\"}"
            val newResponseBody = ResponseBody.create(mediaType, message)
            newResponse.body(newResponseBody)
            val errorResponse = newResponse.build()
            e.printStackTrace()
            return errorResponse
        } catch (e: RuntimeException) {
            // Runtime failures, including a null body, produce the same 500 envelope.
            val message =
                "{\"status\": {\"status\": \"500\",\"action\": \"000\"},\"message\": \"${e.message ?: errorMessageDefault}\"}"
            val newResponseBody = ResponseBody.create(mediaType, message)
            newResponse.body(newResponseBody)
            val errorResponse = newResponse.build()
            e.printStackTrace()
            return errorResponse
        }
    }
}
