/*
 * Gson maps this collect-money transaction reply, where only status is non-null and respcode is a
 * String rather than an Int.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

data class CollectMoneyTransactionResponse(
    @JsonField("status")
    val status: Int,
    @JsonField("message")
    val message: String?,
    @JsonField("invoice_number")
    val invoiceNumber: String?,
    @JsonField("payment_url")
    val paymentUrl: String?,
    @JsonField("respcode")
    val respcode: String?,
    @JsonField("barcode_string")
    val barcodeString: String?
)
