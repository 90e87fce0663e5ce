/*
 * Request body carrying both RC image sides along with three integer ids.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Property mid is sent under the JSON key ma_user_id, while userId goes out as userid.
 */
data class UploadRcPayload(

    @SerializedName("ma_user_id")
    val mid: Int,

    @SerializedName("userid")
    val userId: Int,

    @SerializedName("customer_id")
    val customerId: Int,

    @SerializedName("rc_front")
    val rcFront: String,

    @SerializedName("rc_back")
    val rcBack: String

)
