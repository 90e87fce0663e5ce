package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

data class PassbookData(

    @field:b_2("status") val status: Int,
    @field:b_2("respcode") val responseCode: Int,
    @field:b_2("message") val message: String,
    @field:b_2("nextFlag") val nextFlag: Boolean,
    @field:b_2("passbookList") val passbookDetails: List<PassbookDetails>?
)
