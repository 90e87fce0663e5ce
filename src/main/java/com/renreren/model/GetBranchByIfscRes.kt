/*
 * Gson fills this branch search result, and since every field is nullable, callers must treat a
 * missing key as null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetBranchByIfscRes(
    @SerializedName("branchList") val branchList: List<Branch>?,
    @SerializedName("message") val message: String?,
    @SerializedName("respcode") val respcode: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("total") val total: Int?
)
