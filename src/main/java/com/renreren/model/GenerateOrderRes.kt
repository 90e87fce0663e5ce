package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only status is non-nullable. Every other field, including the separate isError, errMsg, errCode
 * and error, may be null and must be checked before use.
 */
data class GenerateOrderRes(
    @field:b_2("BARCODE_STRING") val bARCODESTRING: String?,
    @field:b_2("MID") val mID: Int?,
    @field:b_2("RID") val rID: String?,
    @field:b_2("status") val status: Int,
    @field:b_2("message") val message: String?,
    @field:b_2("invoice_number") val invoiceNumber: String?,
    @field:b_2("payment_url") val paymentUrl: String?,
    @field:b_2("is_error") val isError: Boolean?,
    @field:b_2("err_msg") val errMsg: String?,
    @field:b_2("response_data") val responseData: String?,
    @field:b_2("check_status") val checkStatus: Boolean?,
    @field:b_2("errCode") val errCode: String?,
    @field:b_2("error") val error: String?
)
