package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property mid carries name ma_user_id, distinct from userId, which carries userid.
 */
data class UploadRcPayload(

    @b_2("ma_user_id")
    val mid: Int,

    @b_2("userid")
    val userId: Int,

    @b_2("customer_id")
    val customerId: Int,

    @b_2("rc_front")
    val rcFront: String,

    @b_2("rc_back")
    val rcBack: String

)
