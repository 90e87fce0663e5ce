package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, and the two file paths carry no b_2 key, unlike the rest.
 */
data class VoterIDUploadPayloadResponse(
    // Status of the API call
    @b_2("status")
    val status: String?,

    // Message of the API call
    @b_2("message")
    val message: String?,

    // User Data
    @b_2("mobile_no")
    val mobileNumber: String?,
    @b_2("name")
    val name: String?,
    @b_2("vid")
    val voterID: String?,

    // Image URLs (online)
    @b_2("furl")
    val frontImageURL: String?,
    @b_2("burl")
    val backImageURL: String?,

    // Local file paths
    val filePathFront: String?,
    val filePathBack: String?
)
