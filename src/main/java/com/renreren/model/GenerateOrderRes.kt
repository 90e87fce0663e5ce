/*
 * Gson fills this class from an order reply, and any key missing from the JSON leaves its field
 * null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Key matching is case-sensitive, so BARCODE_STRING, MID and RID must arrive uppercase. The
 * non-nullable status is the only field a caller can read without a null check.
 */
data class GenerateOrderRes(
    @field:SerializedName("BARCODE_STRING") val bARCODESTRING: String?,
    @field:SerializedName("MID") val mID: Int?,
    @field:SerializedName("RID") val rID: String?,
    @field:SerializedName("status") val status: Int,
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("invoice_number") val invoiceNumber: String?,
    @field:SerializedName("payment_url") val paymentUrl: String?,
    @field:SerializedName("is_error") val isError: Boolean?,
    @field:SerializedName("err_msg") val errMsg: String?,
    @field:SerializedName("response_data") val responseData: String?,
    @field:SerializedName("check_status") val checkStatus: Boolean?,
    @field:SerializedName("errCode") val errCode: String?,
    @field:SerializedName("error") val error: String?
)
