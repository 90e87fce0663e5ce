/*
 * Profile reply from Gson holding a message, a numeric respcode and status, and nested
 * ProfileDetails.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Here status is an Int, unlike the string status in UploadPANResponse.
 */
data class UserProfile(

    @SerializedName("message")
    val message: String,

    @SerializedName("profileDetails")
    val profileDetails: ProfileDetails,

    @SerializedName("respcode")
    val respcode: Int,

    @SerializedName("status")
    val status: Int

)
