/*
 * Gson wrapper that reads the order validation nested under "validateShoppingOrder".
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class ValidateShoppingOrderRes(
    @JsonKey("validateShoppingOrder") val validateShoppingOrder: ValidateShoppingOrder
)
