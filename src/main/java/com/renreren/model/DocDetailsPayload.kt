/*
 * Holds three required strings that Gson writes under mobile_no, company_type_id and
 * document_type.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class DocDetailsPayload(
    @JsonKey("mobile_no")
    val mobileNumber: String,
    @JsonKey("company_type_id")
    val companyType: String,
    @JsonKey("document_type")
    val documentType: String
)
