/*
 * Request wrapper for the API's query strings. processRequest joins the function, arguments and
 * response fields into one operation, encrypts it with the primary key, and nulls the other fields
 * so that only query is serialized.
 */
package com.renreren.shared.result

import com.google.gson.annotations.SerializedName
import app.interceptor.StringCipher

data class Payload
    (
    @SerializedName("query")
    var query: String,
    var response: String? = null,
    var function: String?,
    var mutation: Boolean? = false,
) {
    // Wraps the query into its operation, encrypts it and returns the trimmed function name.
    fun processRequest(encryption: StringCipher): String {
        val trimmedQuery = query.trim()
        query = encryption.encryptWithPrimaryKey(
            when (mutation) {
                true -> "mutation{$function$trimmedQuery$response}"
                else -> "{$function$trimmedQuery$response}"
            }
        )
        // The trimmed name is kept before the field is cleared so callers still get it; a null
        // function yields an empty string.
        val fn = function?.trim() ?: ""
        function = null
        mutation = null
        response = null
        return fn
    }


}
