/*
 * Signing details returned inside the status response: signer name, e-sign type, state, postal
 * code, a comment, the last four digits and the signed document.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, so a JSON number under any of these keys is read as its text.
 */
data class MerchantEsignStatusData(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("esign_type")
    val esignType: String,
    @SerializedName("last_4_digit")
    val last4Digit: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("signed_document")
    val signedDocument: String,
    @SerializedName("state")
    val state: String
)
