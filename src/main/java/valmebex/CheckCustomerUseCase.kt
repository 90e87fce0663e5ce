/*
 * Looks up a customer by mobile number. execute builds a query-argument string and a response
 * field selection, sends them as a Payload to the repository's lookupCustomer, and turns the
 * Result into a return value or an exception. The mobile value passes through escapeGraphQl before
 * going inside quotes, while mid and userId are inserted bare.
 */
package valmebex

import app.usecase.CoroutineUseCase

import com.renreren.model.CheckCustomer
import com.renreren.model.CheckCustomerPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import taltazo.TaltazoRepository

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class CheckCustomerUseCase(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<CheckCustomerPayload, CheckCustomer>(dispatcher) {

    override suspend fun execute(params: CheckCustomerPayload): CheckCustomer {

        // Only mobileNo is quoted, so it is the only value escaped: a mobile of 98"76 becomes
        // mobileNo:"98\"76" and cannot end the string early.
        val requestParams ="""(ma_user_id:${params.mid},userid:${params.userId},mobileNo:"${escapeGraphQl(params.mobile)}",isMobile:true)"""
        val body = Payload(query = requestParams, response = "{status,message,action_code,respcode,customers{first_name,middle_name,last_name,gender,dob,ma_ft_customer_id,ma_ft_customer_master_id,email,address_1,pincode,address_2,state},request_number,txn_number,cust_id}",
            function = "checkCustomer", mutation = false)

        // Success yields its data and Error rethrows its own exception. Loading carries no data,
        // so it becomes a generic AppException.
        return when (val result = repository.lookupCustomer(body)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }

    private fun escapeGraphQl(value: Any?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length + 2)
        for (c in text) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c == '\n' -> sb.append("\\n")
                c == '\r' -> sb.append("\\r")
                c == '\t' -> sb.append("\\t")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
