package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-null; a message string also sits inside data.
 */
data class IndividualPersonalDetails(
    @b_2("data") val data: IndividualPersonalData,
    @b_2("message") val message: String,
    @b_2("status") val status: String
)
