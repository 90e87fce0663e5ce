/*
 * Carries one document upload as four strings, each bound by Gson's SerializedName to a snake_case
 * JSON key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DocUploadPayload(
    @SerializedName("doc_map_id")
    val docMapId: String,
    @SerializedName("doc_description")
    val docDescription: String,
    @SerializedName("mobile_no")
    val mobileNumber: String,
    @SerializedName("doc_details")
    val docDetails: String,
)
