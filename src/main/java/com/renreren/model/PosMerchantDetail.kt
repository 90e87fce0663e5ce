/*
 * Carries point-of-sale merchant and device details parsed by Gson, mapping snake_case JSON keys
 * onto camelCase properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys read as null.
 */
data class PosMerchantDetail(

    @SerializedName("activation_date")
    val activationDate: String?,

    @SerializedName("renreren_mid")
    val renrerenMid: String?,

    @SerializedName("renreren_tid")
    val renrerenTid: String?,

    @SerializedName("device_type")
    val deviceType: String?,

    @SerializedName("pos_serial_no")
    val posSerialNo: String?
)
