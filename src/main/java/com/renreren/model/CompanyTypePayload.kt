package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required, non-null Strings with no defaults.
 */
data class CompanyTypePayload(
    @b_2("company_type_id")
    val companyType: String,
    @b_2("document_type")
    val documentType: String
)
