/*
 * Holds a company type id and a document type as strings under snake_case JSON keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CompanyTypePayload(
    @SerializedName("company_type_id")
    val companyType: String,
    @SerializedName("document_type")
    val documentType: String
)
