package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only imageFilePath lacks b_2; panNumber and imageFilePath may be null.
 */
data class UploadPANPayload(

    @b_2("mobile_no")
    var mobileNumber: String,

    @b_2("pan")
    var panNumber: String?,

    var imageFilePath: String?

)
