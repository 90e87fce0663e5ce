/*
 * Middle response layer pairing a message with an optional personal record.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class IndividualPersonalData(
    @SerializedName("message") val message: String,
    @SerializedName("personaldtls") val personaldtls: IndividualPersonal?
)
