/*
 * Holds a response that Gson parses from JSON, mapping snake_case keys to Kotlin properties, with
 * optional lists of ApiParamsJson and ApiParamsViewJson and an optional nested IFrame.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection and ignores Kotlin nullability, so a missing key can leave a
 * non-null property such as message null, or an Int at 0.
 */
data class CmsAmount (
    @SerializedName("api_params")
    val apiParams: String?,
    @SerializedName("api_params_json")
    val apiParamsJson: List<ApiParamsJson>?,
    @SerializedName("api_params_view")
    val apiParamsView: String?,
    @SerializedName("api_params_view_json")
    val apiParamsViewJson: List<ApiParamsViewJson>?,
    @SerializedName("cms_unique_id")
    val cmsUniqueId: String?,
    @SerializedName("ma_cms_merchant_on_boarding_id")
    val maCmsMerchantOnBoardingId: Int,
    @SerializedName("merchant_legal_name")
    val merchantLegalName: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("redirect_flag")
    val redirectFlag: Boolean,
    @SerializedName("api_params_iframe")
    val iframe: IFrame?,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
