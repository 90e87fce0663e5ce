package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * message is non-null, but personaldtls may be null and needs a check.
 */
data class IndividualPersonalData(
    @b_2("message") val message: String,
    @b_2("personaldtls") val personaldtls: IndividualPersonal?
)
