/*
 * Holds the e-sign transaction id, read from the JSON key txn_id, and its url.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as FieldName

data class MerchantEsignData(

    @field:FieldName("txn_id")
    val txnId: Int,

    @field:FieldName("url")
    val url: String,
)
