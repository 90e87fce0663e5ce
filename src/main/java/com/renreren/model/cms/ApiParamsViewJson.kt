/*
 * Gson-mapped label and value strings, either of which may be null.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as JsonName

data class ApiParamsViewJson(
    @JsonName("label")
    val label: String?,
    @JsonName("value")
    val value: String?
)
