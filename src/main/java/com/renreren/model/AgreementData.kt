package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * link may be null, but message is declared non-null.
 */
data class AgreementData(
    @b_2("link") val link: String?,
    @b_2("message") val message: String
)
