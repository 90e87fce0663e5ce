/*
 * Bundles five identifiers. Without annotations, Gson would use the property names as keys.
 */
package com.renreren.model

data class TryWithAcceptAmountPayload(
    val mid: Int,
    val userId: Int,
    val aggregatorOrderId: String,
    val refAggregatorOrderId: String,
    val maBankTypeId: Int
)
