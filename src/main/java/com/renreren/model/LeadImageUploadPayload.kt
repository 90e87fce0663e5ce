package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable. The two file paths have no key annotation.
 */
data class LeadImageUploadPayload (
    @b_2("uid")
    val uid: String?,

    @b_2("mobile_no")
    val mobileNumber: String?,

    @b_2("name")
    val name: String?,

    @b_2("upload_type")
    val uploadType: String?,

    val filePathFront: String?,
    val filePathBack: String?
)
