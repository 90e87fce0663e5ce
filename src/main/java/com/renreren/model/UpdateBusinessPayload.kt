package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Nests the full business params under "params" beside the mobile number.
 */
data class UpdateBusinessPayload(
    @b_2("mobile_no") val mobileNo : String,
    @b_2("params") val params : UpdateBusinessParams
)
