package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * comment is the only field, so data class equality compares just it.
 */
data class MerchantLead(
    @b_2(value = "comment" , alternate = ["message"])
    val comment: String
)
