package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each constant's value matches its annotation argument, so change both together.
 */
enum class AddressStatus(val value: String) {
    @b_2("A")
    ACTIVE("A"),

    @b_2("I")
    INACTIVE("I")
}
