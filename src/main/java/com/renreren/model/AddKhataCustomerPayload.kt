/*
 * Groups the nullable values for adding a khata customer; uuid may be left out and then defaults
 * to null.
 */
package com.renreren.model

data class AddKhataCustomerPayload(
    val maUserId: Int?,
    val userId: Int?,
    val name: String?,
    val mobile: String?,
    val email: String?,
    val maKbAccountMasterId: Int?,
    val attachment: String?,
    val uploadId: Int?,
    val uuid:String?=null
)
