package com.renreren.model

import serialization.FieldName

/**
 * The wire key "txn_id" maps to txnId, which is an Int. url is kept as a plain String.
 */
data class MerchantEsignData(

    @field:FieldName("txn_id")
    val txnId: Int,

    @field:FieldName("url")
    val url: String,
)
