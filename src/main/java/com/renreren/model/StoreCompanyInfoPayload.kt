/*
 * Gson serializes this into mobile_no, step, type, role and params keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Gson skips the Transient getInfo, and by default it omits any property left at its null default.
 */
data class StoreCompanyInfoPayload(
    @Transient val getInfo: Boolean = false,
    @SerializedName("mobile_no") val phone: String? = null,
    @SerializedName("step") val leadStep:String? =null,
    @SerializedName("type") var registerFor:String? =null,
    @SerializedName("role") var registerRole:String? =null,
    @SerializedName("params") val supportingInfo: CommunicationInfo?= null
)
