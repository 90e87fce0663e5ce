/*
 * Gson-read biller list reply with status, respcode and message; the billers list may be null.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as JsonName

data class BillerResponse(
    @JsonName("status")
    val status: Int,

    @JsonName("respcode")
    val responseCode: Int,

    @JsonName("message")
    val message: String,

    @JsonName("billers")
    val billerDetailsList: List<BillerDetails>?
)
