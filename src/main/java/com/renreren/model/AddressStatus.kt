/*
 * Gson serialises each status as its one-letter code, which value also holds.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

enum class AddressStatus(val value: String) {
    @SerializedName("A")
    ACTIVE("A"),

    @SerializedName("I")
    INACTIVE("I")
}
