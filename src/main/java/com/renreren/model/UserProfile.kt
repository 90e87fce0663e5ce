package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * respcode and status are separate Int fields; profileDetails is non-null.
 */
data class UserProfile(

    @b_2("message")
    val message: String,

    @b_2("profileDetails")
    val profileDetails: ProfileDetails,

    @b_2("respcode")
    val respcode: Int,

    @b_2("status")
    val status: Int

)
