/*
 * Gson-read reply after company details are stored: message and status, plus the mobile number,
 * lead step, type, role and params that the reply may omit.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Nullable fields stay null when their key is absent from the JSON.
 */
data class LeadStoreCompanyInfoResponse(
    @JsonKey("message")
    var message: String,

    @JsonKey("status")
    var status: String,

    @JsonKey("mobile_no")
    val mobileNumber: String?,

    @JsonKey("step")
    val leadStep: String?,

    @JsonKey("type")
    val registerFor: String? = null,

    @JsonKey("role")
    val registerRole:String? = null,

    @JsonKey("params")
    val communicationDetails: CommunicationInfoResponse? = null
)
