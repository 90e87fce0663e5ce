package com.renreren.shared.result

import com.google.gson.annotations.SerializedName

/**
 * This is a top level response generic type.
 *
 * @property [message] is a description based on process.
 * @property [status] is a status of the process.
 * [data] the expected data as response.
 */
class ResultData<out T>(
    val status: ActionStatus,
    val message: String?,
    @SerializedName("data")
    val data: T
)
