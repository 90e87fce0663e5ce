/*
 * Plain holder for two user ids, an optional amount string and a payment mode.
 */
package com.renreren.model

data class TransChargePayload (
    val maUserId:Int,
    val userId:Int,
    val amount:String?,
    val paymentMode:String
)
