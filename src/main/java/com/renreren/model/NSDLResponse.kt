package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single ESignResponse; eSignResp is non-nullable, so it must be present.
 */
data class NSDLResponse(
    @b_2("EsignResp")
    val eSignResp: ESignResponse
)
