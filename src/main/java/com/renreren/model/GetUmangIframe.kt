/*
 * Holds a Gson-parsed response in which every field, including umang_iframe_url, is nullable, so
 * absent keys stay null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetUmangIframe(
    @SerializedName("message") val message: String?,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("umang_iframe_url") val umangIframeUrl: String?
)
