/*
 * Checks the OTP typed for a money-transfer login by building a "verifyOtp" request from
 * DmtLoginVerifyOtpPayload and sending it through BeneficiaryApi.verifyDmtLoginOtp. Free-text
 * values pass through escapeString before being placed in quotes. Any customer field JSON is added
 * as Base64. The server's DmtLoginVerifyOtp is returned as is, and error results are thrown.
 */
package com.renreren.shared.domain.dmt.otp

import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import com.renreren.model.DmtLoginVerifyOtp
import com.renreren.model.DmtLoginVerifyOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException
import org.apache.xml.security.utils.Base64

/**
 * Shared use case  verify the OTP
 */
class DmtLoginVerifyOtpUseCase(
    private val repository: BeneficiaryApi,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<DmtLoginVerifyOtpPayload, DmtLoginVerifyOtp>(dispatcherProvider) {

    override suspend fun execute(parameters: DmtLoginVerifyOtpPayload): DmtLoginVerifyOtp {
        val mid = parameters.mid
        val userId = parameters.userId
        val mobileNum = parameters.mobileNumber
        val beneList = parameters.beneficiaryList
        val customFields=parameters.customerFieldJson
        // When customerFieldJson is empty, the key is left out entirely, unlike customerLogin,
        // which sends an empty value. Otherwise the value's text form is Base64-encoded with the
        // xml-security encoder, and all whitespace is removed so any line breaks it adds don't
        // split the quoted value.
        val customerNew= if (customFields.isNullOrEmpty()){
            ""
        } else{
            "customerFieldJson: \"${Base64.encode(customFields.toString().toByteArray()).filterNot { it.isWhitespace() }}\","
        }
        val otp = parameters.otp
        val firstname = parameters.firstName
        val lastname = parameters.lastName
        val sessionRQ = parameters.sessionRQ
        val orderId=parameters.orderId

        // Mobile number, otp and names are escaped, while sessionRQ and orderId are inserted as
        // they are.
        val payload = "(" +
                "ma_user_id:${mid}," +
                "userid:${userId}," +
                "mobile_number:\"${escapeString(mobileNum)}\"," +
                "ma_user_device_id:1," +
                "benificiary_list:${beneList},"+
                customerNew +
                "otp:\"${escapeString(otp)}\"" +
                ",firstName:\"${escapeString(firstname)}\"" +
                ",lastName:\"${escapeString(lastname)}\"" +
                ",sessionRQ:\"${sessionRQ}\"" +
                ",orderid:\"${orderId}\"" +
                ",)"
        val requestPayload = Payload(
            payload,"{status,uic,message,respcode,action_code,beneExists,remitter_name}",
            "verifyOtp",
            true
        )
        return when (val response = repository.verifyDmtLoginOtp(requestPayload)) {
            is Result.Success -> {
                response.data
            }
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }

    /**
     * Backslashes must be doubled before quotes are escaped; in the reverse order the backslash
     * added before each quote would be doubled too. For a"b\ the result is a\"b\\. A null value
     * becomes the text "null".
     */
    private fun escapeString(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
