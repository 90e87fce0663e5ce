/*
 * Nullable values for adding a khata; maKbAccountMasterId may be omitted, defaulting to null.
 */
package com.renreren.model

data class AddKhataPayload (
    val maUserId: Int?,
    val userId: Int?,
    val khataName: String?,
    val maKbAccountMasterId: Int?=null
)
