/*
 * Gson fills each field from the JSON key of the same name. All values, counts and scores
 * included, stay nullable strings and must be parsed before numeric use.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class Resp(
    @SerializedName("errCode") val errCode: String?,
    @SerializedName("errInfo") val errInfo: String?,
    @SerializedName("fCount") val fCount: String?,
    @SerializedName("fType") val fType: String?,
    @SerializedName("nmPoints") val nmPoints: String?,
    @SerializedName("iCount") val iCount: String?,
    @SerializedName("qScore") val qScore: String?,
    @SerializedName("pCount") val pCount: String?,
    @SerializedName("pType") val pType: String?
)
