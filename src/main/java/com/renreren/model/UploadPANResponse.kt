/*
 * Gson-bound reply to a PAN upload, which nests the number's details in PANDetailsInfo and keeps
 * panimgdata as an untyped list.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Key pan_no maps to panNo, which holds an object rather than a string, while status and panmatch
 * arrive as strings.
 */
data class UploadPANResponse(

    @SerializedName("imagepan")
    val imagepan: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("pan_no")
    val panNo: PANDetailsInfo,

    @SerializedName("panimgdata")
    val panimgdata: List<Any>,

    @SerializedName("panmatch")
    val panmatch: String,

    @SerializedName("status")
    val status: String

)
