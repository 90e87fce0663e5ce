/*
 * Maps one document record from snake_case JSON keys through Gson, including two document link
 * strings and a nested Description.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * updatedOn and label are nullable, but the other fields are not. Gson can still leave those
 * fields null when their keys are missing.
 */
data class DocDetailsItem(
    @JsonKey("company_type")
    val companyType: String,
    @JsonKey("doc_details")
    val docDetails: String,
    @JsonKey("doc_id")
    val docId: Int,
    @JsonKey("document_type")
    val documentType: String,
    @JsonKey("first_doclink")
    val firstDocLink: String,
    @JsonKey("lead_id")
    val leadId: Int,
    @JsonKey("mapping_id")
    val mappingId: Int,
    @JsonKey("mobile_no")
    val mobileNo: String,
    @JsonKey("second_doclink")
    val secondDocLink: String,
    @JsonKey("updated_on")
    val updatedOn: String?,
    @JsonKey("label")
    val label: String?,
    @JsonKey("description")
    val description: Description
)
