/*
 * Groups three request values; only categoryId may be null.
 */
package com.renreren.model

data class CategoryPayload(
    val mid: Int,
    val userId: Int,
    val categoryId: String?
)
