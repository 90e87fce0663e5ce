/*
 * Logs a customer in for money transfer: execute flattens the DmtLoginPayload into an inline
 * argument string and wraps it in a Payload with the "customerLogin" operation and a list of
 * response fields. It then sends that Payload through BeneficiaryApi.dmtLogin. On success it
 * stores the returned uic, sessionRQ and the caller's mobile number in SessionPreferences before
 * returning the data. Errors are thrown, so preferences are written only when the login succeeds.
 */
package com.renreren.shared.domain.dmt.login

import android.util.Base64
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase
import api2.SessionPreferences
import com.renreren.model.DmtLogin
import com.renreren.model.DmtLoginPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException
import org.json.JSONObject

class DmtLoginUseCase(
    private val repository: BeneficiaryApi,
    dispatcherProvider: DispatcherProvider,
    private val preferenceStorage: SessionPreferences,
) : CoroutineUseCase<DmtLoginPayload, DmtLogin>(dispatcherProvider) {

    override suspend fun execute(parameters: DmtLoginPayload): DmtLogin {
        val maUserID = parameters.maUserId
        val uid = parameters.userId
        val mobileNum = parameters.mobileNumber
        val benList = parameters.beneficiaryList
        // An empty or null custom field list still sends customFields with an empty quoted value
        // rather than leaving the key out.
        val customFieldsArray=parameters.customFields
        // Custom fields are sent as Base64-encoded JSON
        val customFields=
            if (customFieldsArray.isNullOrEmpty()){
                "customFields:\"\","
            }else{
                // If customFields is JSON text that does not parse, JSONObject throws
                // JSONException and execute fails before any network call is made.
                val jsonObject = JSONObject(customFieldsArray)
                val jsonString = jsonObject.toString()
                val trimmedString = jsonString.trim()

                val bytes = trimmedString.toByteArray(Charsets.UTF_8)
                // NO_WRAP keeps the Base64 text on one line, so no newline lands inside the quoted
                // customFields value.
                val base64String = Base64.encodeToString(bytes, Base64.NO_WRAP)
                val base64Trimmed = base64String.trim()
                "customFields: \"$base64Trimmed\","
            }

        // Numbers go in unquoted and the mobile number is quoted, while the device id is fixed at
        // 1 and the country at "IN". The customFields fragment carries its own trailing comma, so
        // for ids 10 and 20 and no custom fields the string ends
        // `...benList,customFields:"",countrycode:"IN")`.
        val payload = "(" +
                "ma_user_id:${maUserID}," +
                "userid:${uid}," +
                "mobile_number:\"${mobileNum}\"," +
                "ma_user_device_id:1," +
                "benificiary_list:${benList},"+
                customFields+
                "countrycode:\"IN\"" +
                ")"
        // The field list asks for uic and sessionRQ, which the success branch below reads back.
        val requestPayload = Payload(
            payload,
            "{status,message,respcode,orderid,kyc_status,beneExists,remitter_name,uic,beneficiarylist {ma_beneficiaries_id,ma_user_id,userid,bank_name,ma_bank_master_id,beneficiary_status,beneficiary_name,account_number,mobile_number,ben_mobile_number,ifsc_code,relationship,bene_verify_status},customerFieldJson,consumedLimit,sessionRQ,remainingLimit,bene_verification,customFields}",
            "customerLogin",
            true
        )
        return when (val response = repository.dmtLogin(requestPayload)) {
            is Result.Success -> {
                // Preferences are written before the data is returned, so a setter that throws
                // also fails the whole login.
                with(preferenceStorage) {
                    with(response.data) {
                        setFirebaseToken(uic)
                        setSessionKey(sessionRQ)
                        setLoginUsername(mobileNum)
                    }
                }
                response.data
            }
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }

}
