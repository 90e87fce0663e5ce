/*
 * Holds three plain fields; with no JsonKey, Gson uses the property names as keys.
 */
package com.renreren.model.home

data class CommonPayload(
    val mid: Int,
    val userId: Int,
    val transactionType: String
)
