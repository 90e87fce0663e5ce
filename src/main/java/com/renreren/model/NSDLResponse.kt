/*
 * Top-level wrapper whose only field maps the JSON key EsignResp to an ESignResponse object.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class NSDLResponse(
    @SerializedName("EsignResp")
    val eSignResp: ESignResponse
)
