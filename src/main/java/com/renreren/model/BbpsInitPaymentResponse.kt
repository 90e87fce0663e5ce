/*
 * Holds the reply to a payment initiation, read by Gson from the JSON key named on each property.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * actionType has no key annotation, so Gson matches it by its own name; billResponse comes from
 * bill_response_json.
 */
data class BbpsInitPaymentResponse(
    @JsonKey("aggregator_order_id")
    val aggregatorOrderId: String?,
    @JsonKey("amount")
    val amount: String,
    @JsonKey("bill_response_json")
    val billResponse: BillResponse? = null,
    @JsonKey("makepayment_request_id")
    val makepaymentRequestId: Int,
    @JsonKey("message")
    val message: String,
    @JsonKey("mobile_number")
    val mobileNumber: String?,
    @JsonKey("respcode")
    val respcode: Int,
    @JsonKey("status")
    val status: Int,
    @JsonKey("surcharge")
    val surcharge: String,
    @JsonKey("doPayment")
    val doPayment: Boolean,
    val actionType: String
)
