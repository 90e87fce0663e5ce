/*
 * Models a customer document upload response, where Gson reads status, respcode, message and
 * uploadList into typed fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class UploadCustomerDoc(
    @SerializedName("status") val status: Int,
    @SerializedName("respcode") val responseCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("uploadList") val uploadList: UploadListData
)
