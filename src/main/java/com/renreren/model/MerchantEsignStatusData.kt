package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * last4Digit is a String, so leading zeros in the four digits are kept.
 */
data class MerchantEsignStatusData(
    @b_2("comment")
    val comment: String,
    @b_2("esign_type")
    val esignType: String,
    @b_2("last_4_digit")
    val last4Digit: String,
    @b_2("name")
    val name: String,
    @b_2("postal_code")
    val postalCode: String,
    @b_2("signed_document")
    val signedDocument: String,
    @b_2("state")
    val state: String
)
