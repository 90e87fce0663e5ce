package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must null-check before use.
 */
data class ActivePOSList(
    @b_2("message") val message: String?,
    @b_2("respcode") val respcode: Int?,
    @b_2("status") val status: Int?,
    @b_2("posMerchantDetails") val posMerchantDetails: List<PosMerchantDetail>?

)
