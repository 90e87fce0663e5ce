package com.renreren.model

import qn.b_2

/**
 * Holds a single ESignResponse; eSignResp is non-nullable, so it must be present.
 */
data class NSDLResponse(
    @b_2("EsignResp")
    val eSignResp: ESignResponse
)
