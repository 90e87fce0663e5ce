/*
 * Holds one JSON response with merchant, contact, bank and tax fields plus message, respcode and
 * status, which Gson fills by matching each @SerializedName key to its property.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

/**
 * The only nullable fields are the account name, the account number and the three api_params
 * fields, so callers must handle those as absent. The fields typed Any keep whatever value Gson
 * reads for that key, such as a string, a Double for a number, or null, and must be cast before
 * use.
 */
data class CMSMerchantDetails(
    @SerializedName("account_name")
    val accountName: String?,
    @SerializedName("account_no")
    val accountNo: String?,
    @SerializedName("api_params")
    val apiParams: String?,
    @SerializedName("api_params_json")
    val apiParamsJson: List<ApiParamsJson>?,
    @SerializedName("api_params_view_json")
    val apiParamsViewJson: List<ApiParamsViewJson>?,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("cms_ma_user_id")
    val cmsMaUserId: Int,
    @SerializedName("cms_userid")
    val cmsUserid: Int,
    @SerializedName("company_reg_no")
    val companyRegNo: Any,
    @SerializedName("contact_name")
    val contactName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("gst_number")
    val gstNumber: Any,
    @SerializedName("gst_state_name")
    val gstStateName: Any,
    @SerializedName("ifsc_code")
    val ifscCode: Any,
    @SerializedName("ma_cms_merchant_on_boarding_id")
    val maCmsMerchantOnBoardingId: Int,
    @SerializedName("merchant_legal_name")
    val merchantLegalName: String,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("pan")
    val pan: Any,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
