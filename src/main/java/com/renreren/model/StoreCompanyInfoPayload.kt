package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * getInfo is a transient field defaulting to false. The other fields default to null.
 */
data class StoreCompanyInfoPayload(
    @Transient val getInfo: Boolean = false,
    @b_2("mobile_no") val phone: String? = null,
    @b_2("step") val leadStep:String? =null,
    @b_2("type") var registerFor:String? =null,
    @b_2("role") var registerRole:String? =null,
    @b_2("params") val supportingInfo: CommunicationInfo?= null
)
