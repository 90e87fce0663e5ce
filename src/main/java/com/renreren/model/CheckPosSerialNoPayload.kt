/*
 * Carries maUserId, userId and serialNo, each nullable, with no JSON name annotations.
 */
package com.renreren.model

data class CheckPosSerialNoPayload(
    val maUserId: Int?,
    val userId: Int?,
    val serialNo: String?
)
