/*
 * Holds one upload slot that Gson fills from a JSON reply, with separate fetch and upload URLs
 * plus an upload id.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly, so "ContentType" must arrive capitalized in the JSON.
 */
data class UploadListData(

    @SerializedName("fetchUrl")
    val fetchUrl: String,

    @SerializedName("uploadUrl")
    val uploadUrl: String,

    @SerializedName("uploadId")
    val uploadId: String,

    @SerializedName("validForSeconds")
    val validForSeconds: Int,

    @SerializedName("ContentType")
    val ContentType: String

)
