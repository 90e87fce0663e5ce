/*
 * Describes one transaction type from JSON: its code, type string, description and the name to
 * display for it.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonName

data class TransactionTypeData(
    @JsonName("display_name") val displayName: String,
    @JsonName("transaction_type") val transactionType: String,
    @JsonName("transaction_type_code") val transactionTypeCode: String,
    @JsonName("transaction_type_description") val transactionTypeDescription: String
)
