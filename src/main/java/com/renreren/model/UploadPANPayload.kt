package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only imageFilePath lacks SerializedName; panNumber and imageFilePath may be null.
 */
data class UploadPANPayload(

    @SerializedName("mobile_no")
    var mobileNumber: String,

    @SerializedName("pan")
    var panNumber: String?,

    var imageFilePath: String?

)
