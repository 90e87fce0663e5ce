/*
 * Upload reply with status, name, mobile, uid and front and back image URLs, all nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * filePathFront and filePathBack carry no annotation, so Gson matches them by their own field
 * names.
 */
data class AadhaarUploadPayloadResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("mobile_no")
    val mobileNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val aadhaarNumber: String?,
    @SerializedName("furl")
    val frontImageURL: String?,
    @SerializedName("burl")
    val backImageURL: String?,
    val filePathFront: String?,
    val filePathBack: String?
)
