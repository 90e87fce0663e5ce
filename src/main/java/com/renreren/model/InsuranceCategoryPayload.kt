/*
 * Carries two nullable user ids, maUserId and userId, for an insurance category request.
 */
package com.renreren.model

data class InsuranceCategoryPayload(
    val maUserId:Int?,
    val userId: Int?
)
