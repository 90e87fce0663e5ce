/*
 * Request body with two nullable user IDs, serialized under their property names.
 */
package com.renreren.model

data class ActivePosListPayload(
    val maUserId: Int?,
    val userId: Int?
)
