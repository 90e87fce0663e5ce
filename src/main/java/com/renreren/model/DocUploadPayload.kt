package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are non-null Strings with no defaults, so each must be supplied.
 */
data class DocUploadPayload(
    @b_2("doc_map_id")
    val docMapId: String,
    @b_2("doc_description")
    val docDescription: String,
    @b_2("mobile_no")
    val mobileNumber: String,
    @b_2("doc_details")
    val docDetails: String,
)
