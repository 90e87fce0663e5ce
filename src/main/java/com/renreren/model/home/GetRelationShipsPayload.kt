/*
 * Has the same three fields as CommonPayload, also keyed by their property names.
 */
package com.renreren.model.home

data class GetRelationShipsPayload(
    val mid: Int,
    val userId: Int,
    val transactionType: String
)
