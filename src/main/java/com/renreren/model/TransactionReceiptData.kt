/*
 * One key with a nullable value, as read from JSON.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonName

data class TransactionReceiptData(
    @JsonName("key") val key: String,
    @JsonName("value") val value: String?
)
