/*
 * Carries user ids, an account master id and a uuID for a reminder; dueDate defaults to null.
 */
package com.renreren.model

data class KhataReminderPayload(
    val maUserId: Int?,
    val userId: Int?,
    val dueDate: String?=null,
    val maKbAccountMasterId: Int?,
    val uuID: String?
)
