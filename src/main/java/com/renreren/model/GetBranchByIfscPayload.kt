/*
 * Request body for an IFSC branch search, paged by limit and offset.
 */
package com.renreren.model

data class GetBranchByIfscPayload(
    val searchValue: String,
    val userId: Int?,
    val limit: Int,
    val offset: Int,
)
