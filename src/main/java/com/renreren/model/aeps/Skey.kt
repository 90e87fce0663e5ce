/*
 * Gson-mapped pair of nullable strings read from the ci and content keys.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as JsonName

data class Skey(
    @JsonName("ci")
    val ci: String?,
    @JsonName("content")
    val content: String?
)
