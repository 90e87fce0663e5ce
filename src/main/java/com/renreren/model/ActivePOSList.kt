/*
 * Response carrying active POS merchant details with message, response code and status; every
 * property is nullable, so callers must null-check.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ActivePOSList(
    @SerializedName("message") val message: String?,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("posMerchantDetails") val posMerchantDetails: List<PosMerchantDetail>?

)
