package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, and the property ContentType keeps its capitalised spelling.
 */
data class UploadListData(

    @b_2("fetchUrl")
    val fetchUrl: String,

    @b_2("uploadUrl")
    val uploadUrl: String,

    @b_2("uploadId")
    val uploadId: String,

    @b_2("validForSeconds")
    val validForSeconds: Int,

    @b_2("ContentType")
    val ContentType: String

)
