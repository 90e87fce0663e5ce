package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be null; filePathFront and filePathBack lack key annotations and defaults.
 */
data class AadhaarUploadPayloadResponse(
    @b_2("status")
    val status: String?,
    @b_2("message")
    val message: String?,
    @b_2("mobile_no")
    val mobileNumber: String?,
    @b_2("name")
    val name: String?,
    @b_2("uid")
    val aadhaarNumber: String?,
    @b_2("furl")
    val frontImageURL: String?,
    @b_2("burl")
    val backImageURL: String?,
    val filePathFront: String?,
    val filePathBack: String?
)
