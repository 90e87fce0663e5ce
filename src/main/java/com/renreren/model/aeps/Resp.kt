package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts and scores are Strings, and toInt() throws on blank or non-numeric text.
 */
data class Resp(
    @b_2("errCode") val errCode: String?,
    @b_2("errInfo") val errInfo: String?,
    @b_2("fCount") val fCount: String?,
    @b_2("fType") val fType: String?,
    @b_2("nmPoints") val nmPoints: String?,
    @b_2("iCount") val iCount: String?,
    @b_2("qScore") val qScore: String?,
    @b_2("pCount") val pCount: String?,
    @b_2("pType") val pType: String?
)
