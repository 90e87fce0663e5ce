package com.renreren.shared.result

import com.google.gson.annotations.SerializedName as b_2

data class FileUploadPayload(
    @b_2("base64String")
    val base64String: String,
    @b_2("ma_user_id")
    val maUserId: Int,
    @b_2("module")
    val module: String,
    @b_2("userid")
    val userId: Int
)
