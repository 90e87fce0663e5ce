package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Status fields sit nested under the "sendMoney" key, not at top level.
 */
data class SendMoneyResponse(
    @b_2("sendMoney") val sendMoney: SendMoney
) {
    data class SendMoney(
        @b_2("message") val message: String,
        @b_2("status") val status: Int,
        @b_2("respcode") val responseCode: Int
    )
}
