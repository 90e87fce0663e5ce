package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * panNo holds a PANDetailsInfo object, not a string; panimgdata elements are typed Any.
 */
data class UploadPANResponse(

    @b_2("imagepan")
    val imagepan: String,

    @b_2("message")
    val message: String,

    @b_2("pan_no")
    val panNo: PANDetailsInfo,

    @b_2("panimgdata")
    val panimgdata: List<Any>,

    @b_2("panmatch")
    val panmatch: String,

    @b_2("status")
    val status: String

)
