/*
 * Holds branch-list query fields; only offset and limit are mutable, and limit alone has no
 * default.
 */
package com.renreren.model

data class BranchListPayload(
    val maBankMasterId: Int?,
    val userId: Int? = null,
    var offset: Int = 0,
    var limit: Int,
    val searchValue: String? = null,

)
