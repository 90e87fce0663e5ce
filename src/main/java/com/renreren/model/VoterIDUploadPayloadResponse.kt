package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the two file paths carry no SerializedName key, unlike the rest.
 */
data class VoterIDUploadPayloadResponse(
    // Status of the API call
    @SerializedName("status")
    val status: String?,

    // Message of the API call
    @SerializedName("message")
    val message: String?,

    // User Data
    @SerializedName("mobile_no")
    val mobileNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("vid")
    val voterID: String?,

    // Image URLs (online)
    @SerializedName("furl")
    val frontImageURL: String?,
    @SerializedName("burl")
    val backImageURL: String?,

    // Local file paths
    val filePathFront: String?,
    val filePathBack: String?
)
