/*
 * Holds an e-sign result of message, status, URL and XML, all nullable so absent JSON keys stay
 * null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ESignPayload(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("xml")
    val xml: String?,
)
