/*
 * Request body for uploading a file as base64 text; the Gson names map the fields to the server's
 * keys, such as ma_user_id.
 */
package com.renreren.shared.result

import com.google.gson.annotations.SerializedName

data class FileUploadPayload(
    @SerializedName("base64String")
    val base64String: String,
    @SerializedName("ma_user_id")
    val maUserId: Int,
    @SerializedName("module")
    val module: String,
    @SerializedName("userid")
    val userId: Int
)
