/*
 * Carries upload fields: uid, mobile_no, name and upload_type have explicit JSON keys, while
 * filePathFront and filePathBack keep their Kotlin names when serialized.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class LeadImageUploadPayload (
    @SerializedName("uid")
    val uid: String?,

    @SerializedName("mobile_no")
    val mobileNumber: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("upload_type")
    val uploadType: String?,

    val filePathFront: String?,
    val filePathBack: String?
)
