package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the first five fields may be null; the rest are declared non-null. companyRegNo, gstNumber,
 * gstStateName, ifscCode and pan are typed Any, so reading them needs a type check or cast.
 */
data class CMSMerchantDetails(
    @b_2("account_name")
    val accountName: String?,
    @b_2("account_no")
    val accountNo: String?,
    @b_2("api_params")
    val apiParams: String?,
    @b_2("api_params_json")
    val apiParamsJson: List<ApiParamsJson>?,
    @b_2("api_params_view_json")
    val apiParamsViewJson: List<ApiParamsViewJson>?,
    @b_2("bank_name")
    val bankName: String,
    @b_2("cms_ma_user_id")
    val cmsMaUserId: Int,
    @b_2("cms_userid")
    val cmsUserid: Int,
    @b_2("company_reg_no")
    val companyRegNo: Any,
    @b_2("contact_name")
    val contactName: String,
    @b_2("email")
    val email: String,
    @b_2("gst_number")
    val gstNumber: Any,
    @b_2("gst_state_name")
    val gstStateName: Any,
    @b_2("ifsc_code")
    val ifscCode: Any,
    @b_2("ma_cms_merchant_on_boarding_id")
    val maCmsMerchantOnBoardingId: Int,
    @b_2("merchant_legal_name")
    val merchantLegalName: String,
    @b_2("merchant_name")
    val merchantName: String,
    @b_2("message")
    val message: String,
    @b_2("mobile")
    val mobile: String,
    @b_2("pan")
    val pan: Any,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
