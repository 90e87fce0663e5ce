package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keeps status and responseCode as separate Ints; uploadList is non-nullable and always required.
 */
data class UploadCustomerDoc(
    @b_2("status") val status: Int,
    @b_2("respcode") val responseCode: Int,
    @b_2("message") val message: String,
    @b_2("uploadList") val uploadList: UploadListData
)
