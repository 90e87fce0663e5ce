/*
 * Gson-mapped key and label pair that describes one transaction status.
 */
package com.renreren.model.transaction.status

import com.google.gson.annotations.SerializedName

data class TransactionStatus(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("label") val label: String,
)
