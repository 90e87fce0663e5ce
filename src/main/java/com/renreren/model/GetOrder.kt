/*
 * Gson decodes an order reply by annotated keys, reading JSON "respcode" into responseCode and
 * "orderDetails" into a nested OrderDetails.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetOrder(
    @field:JsonKey("status")
    val status: Int,
    @field:JsonKey("respcode")
    val responseCode: Int,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("orderDetails")
    val orderDetails: OrderDetails,
)
