/*
 * Gson-mapped response envelope that carries a typed data value next to message, response code and
 * status fields.
 */
package com.renreren.model.transaction.status

import com.google.gson.annotations.SerializedName

data class RenrerenResponse<out T>(
    @field:SerializedName("data") val data: T,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("respcode") val responseCode: Int,
    @field:SerializedName("status") val status: Int
)
