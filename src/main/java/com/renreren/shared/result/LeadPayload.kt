package com.renreren.shared.result

import com.google.gson.annotations.SerializedName as b_2
import app.interceptor.StringCipher

data class LeadPayload<T>(
    @b_2("query")
    var query: String? = null,
    var data: T?
) {

    /**
     * A null query stays null. data is cleared in every case.
     */
    fun processRequest(encryption: StringCipher) {
        query = query?.trim()?.let { encryption.encryptWithSecondaryKey(it) }
        data = null
    }

}
