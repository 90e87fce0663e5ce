package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
data class PosMerchantDetail(

    @b_2("activation_date")
    val activationDate: String?,

    @b_2("renreren_mid")
    val renrerenMid: String?,

    @b_2("renreren_tid")
    val renrerenTid: String?,

    @b_2("device_type")
    val deviceType: String?,

    @b_2("pos_serial_no")
    val posSerialNo: String?
)
