/*
 * Maps one merchant record from JSON; Gson fills each property from the key that its JsonKey
 * annotation names.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as JsonKey

data class MerchantItem(
    @JsonKey("ma_cms_merchant_on_boarding_id")
    val onBoardingId: Int,

    @JsonKey("merchant_legal_name")
    val merchantLegalName: String,

    @JsonKey("merchant_name")
    val merchantName: String,

    @JsonKey("client_id")
    val clientId: Int?,

    @JsonKey("cms_ma_user_id")
    var cmsMaUserId: Int?,

    @JsonKey("cms_userid")
    var cmsUserId: String
)
