package com.renreren.model

import json.JsonKey

/**
 * Matches a JSON object whose single key is validateShoppingOrder.
 */
data class ValidateShoppingOrderRes(
    @JsonKey("validateShoppingOrder") val validateShoppingOrder: ValidateShoppingOrder
)
