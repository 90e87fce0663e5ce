/*
 * Request body whose processRequest trims and encrypts the query with the cipher's default key,
 * then clears data; a null query stays null.
 */
package com.renreren.shared.result

import com.google.gson.annotations.SerializedName
import app.interceptor.StringCipher

data class RetailaPayload<T>(
    @SerializedName("query")
    var query: String? = null ,
    var data: T?
) {

    fun processRequest(encryption: StringCipher)  {
        query = query?.trim()?.let { encryption.encryptWithDefaultKey(it) }
        data = null
    }
}
