/*
 * Single-comment object used as the data part of lead responses.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills comment from the comment or message key; if both appear, the later one wins.
 */
data class MerchantLead(
    @SerializedName(value = "comment" , alternate = ["message"])
    val comment: String
)
