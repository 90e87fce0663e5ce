/*
 * Gson-mapped name/value pair; either field stays null when its JSON key is missing.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as JsonName

data class BillResponse(
    @JsonName("parameter_name")val parameter_name : String ?= null,
    @JsonName("value")val value : String ?= null
)
