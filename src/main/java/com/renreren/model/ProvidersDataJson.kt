/*
 * Describes one bill provider as Gson maps it from JSON, using the keys named in @SerializedName,
 * including the uppercase BILLER_MASTER_ID.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Flags such as checkAmountReq and partialPay are strings, while showMobile is a Boolean;
 * billerBillCopy is typed Any, so its shape follows the JSON; only billerLogo and actionType are
 * nullable.
 */
data class ProvidersDataJson(
    @SerializedName("BILLER_MASTER_ID")
    val billerMasterId: String,
    @SerializedName("biller_bill_copy")
    val billerBillCopy: Any,
    @SerializedName("biller_logo")
    val billerLogo: String?,
    @SerializedName("check_amount_req")
    val checkAmountReq: String,
    @SerializedName("fields_validation")
    val fieldsValidation: String,
    @SerializedName("partial_pay")
    val partialPay: String,
    @SerializedName("show_mobile")
    val showMobile: Boolean,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethod>,
    @SerializedName("provider_id")
    val providerId: String,
    @SerializedName("provider_name")
    val providerName: String,
    @SerializedName("raw_fields")
    val rawFields: List<RawField>,
    @SerializedName("required_fields")
    val requiredFields: String,
    @SerializedName("utility_id")
    val utilityId: String,
    @SerializedName("action_type")
    val actionType: String?

)
