/*
 * Request wrapper whose query is encrypted with the secondary key before it is sent.
 */
package com.renreren.shared.result

import com.google.gson.annotations.SerializedName
import app.interceptor.StringCipher

data class LeadPayload<T>(
    @SerializedName("query")
    var query: String? = null,
    var data: T?
) {

    fun processRequest(encryption: StringCipher) {
        // A null query stays null. data is cleared so that only the encrypted query goes out. A
        // second call would encrypt the already encrypted text.
        query = query?.trim()?.let { encryption.encryptWithSecondaryKey(it) }
        data = null
    }

}
