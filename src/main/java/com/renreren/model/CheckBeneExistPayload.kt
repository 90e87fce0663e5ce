/*
 * Groups seven non-null request values, and no SerializedName annotations rename them.
 */
package com.renreren.model

data class CheckBeneExistPayload(
    val mid: Int,
    val userId: Int,
    val mobileNumber: String,
    val uic: String,
    val sessionRQ: String,
    val accountNumber: String,
    val ifscCode: String
)
