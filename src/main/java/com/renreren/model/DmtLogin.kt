/*
 * Holds a parsed login response, with each property tied to its JSON key by @SerializedName, so a
 * property name can differ from its wire key (kyc_status maps to kycStatus).
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except customFields has a default, so Kotlin callers must always pass
 * customFields; orderid is the only nullable String and may hold null.
 */
data class DmtLogin(
    @SerializedName("customerFieldJson")
    var customerFieldJson: String = "",
    @SerializedName("kyc_status")
    var kycStatus: String = "",
    @SerializedName("message")
    var message: String = "",
    @SerializedName("orderid")
    var orderid: String? = "",
    @SerializedName("respcode")
    var respcode: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("uic")
    var uic: String = "",
    @SerializedName("remitter_name")
    var remitterName: String = "",
    @SerializedName("consumedLimit")
    var consumedLimit: Int = 0,
    @SerializedName("remainingLimit")
    var remainingLimit: Int = 0,
    @SerializedName("bene_verification")
    var beneVerification: Boolean = false,
    @SerializedName("beneExists")
    var beneExists: Boolean = false,
    @SerializedName("sessionRQ")
    var sessionRQ: String = "",
    @SerializedName("customFields")
    var customFields: CustomFields
)
