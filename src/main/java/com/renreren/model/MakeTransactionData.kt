/*
 * Carries a transaction payload as a Gson-mapped data class. Each property's @field-targeted
 * FieldName annotation, an alias of SerializedName, binds the Kotlin backing field to its JSON
 * key, so Gson reads and writes these fields by those keys rather than by the property names.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * JSON keys, including the lower-case orderid, are matched exactly: changing an annotation string
 * breaks the mapping, but renaming a property does not.
 */
data class MakeTransactionData(

    @field:FieldName("amount")
    val amount: Float,

    @field:FieldName("buyerAddress")
    val buyerAddress: String,

    @field:FieldName("buyerCity")
    val buyerCity: String,

    @field:FieldName("buyerCountry")
    val buyerCountry: String,

    @field:FieldName("buyerEmail")
    val buyerEmail: String,

    @field:FieldName("buyerFirstName")
    val buyerFirstName: String,

    @field:FieldName("buyerLastName")
    val buyerLastName: String,

    @field:FieldName("buyerState")
    val buyerState: String,

    @field:FieldName("checksum")
    val checksum: String,

    @field:FieldName("merchantId")
    val merchantId: String,

    @field:FieldName("orderid")
    val orderid: String,

    @field:FieldName("password")
    val password: String,

    @field:FieldName("privateKey")
    val privateKey: String,

    @field:FieldName("secret")
    val secret: String,

    @field:FieldName("uid")
    val uid: String,

    @field:FieldName("username")
    val username: String,

    @field:FieldName("mobile")
    val mobile: String,
)
