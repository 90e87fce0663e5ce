/*
 * Gson reads the reply's single sendMoney object into the nested SendMoney type, which keeps
 * message, status and respcode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class SendMoneyResponse(
    @SerializedName("sendMoney") val sendMoney: SendMoney
) {
    /**
     * The JSON key respcode maps to responseCode.
     */
    data class SendMoney(
        @SerializedName("message") val message: String,
        @SerializedName("status") val status: Int,
        @SerializedName("respcode") val responseCode: Int
    )
}
