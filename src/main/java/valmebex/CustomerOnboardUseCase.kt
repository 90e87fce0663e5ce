/*
 * Sends a customer-onboarding request as a mutation. execute escapes every quoted field of the
 * payload and joins them with the bare mid and userId into one argument list, then passes the
 * Payload to the repository's checkCustomer. The requested response holds only the status fields
 * and the new customer ids, which come back as a CheckCustomer on Success; any other Result ends
 * in an exception. escapeGraphQl follows the same rules as in the customer lookup use case, so
 * both build quoted values the same way.
 */
package valmebex

import app.usecase.CoroutineUseCase

import com.renreren.model.CheckCustomer
import com.renreren.model.CustomerOnBoardPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

import taltazo.TaltazoRepository

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class CustomerOnboardUseCase constructor(
    private val repository:TaltazoRepository,
    dispatcher: DispatcherProvider
    ):CoroutineUseCase<CustomerOnBoardPayload,CheckCustomer>(dispatcher) {

    override suspend fun execute(params: CustomerOnBoardPayload): CheckCustomer {
        // Each value goes through escapeGraphQl. A first name such as O"Neil is sent as
        // firstName:"O\"Neil", and a newline in an address becomes \n instead of breaking the
        // argument list.
        val body = Payload(
            query = """(ma_user_id:${params.mid},userid:${params.userId},requestId:"${escapeGraphQl(params.requestId)}",customerId:"${escapeGraphQl(params.customerId)}",action:"${escapeGraphQl(params.action)}",customerType:"${escapeGraphQl(params.customerType)}",firstName:"${escapeGraphQl(params.firstName)}",middleName:"${escapeGraphQl(params.middleName)}",lastName:"${escapeGraphQl(params.lastName)}",gender:"${escapeGraphQl(params.gender)}",dob:"${escapeGraphQl(params.dob)}",gstNo:"${escapeGraphQl(params.gstNo)}",mobileNo:"${escapeGraphQl(params.mobileNo)}",phoneNo:"${escapeGraphQl(params.phoneNo)}",emailId:"${escapeGraphQl(params.emailId)}",usrConsent:"${escapeGraphQl(params.usrConsent)}",address1:"${escapeGraphQl(params.address1)}",address2:"${escapeGraphQl(params.address2)}",address3:"${escapeGraphQl(params.address3)}",district:"${escapeGraphQl(params.district)}",city:"${escapeGraphQl(params.city)}",country:"${escapeGraphQl(params.country)}",state:"${escapeGraphQl(params.state)}",pincode:"${escapeGraphQl(params.pincode)}",uploadType:"${escapeGraphQl(params.uploadType)}",isMobile:true)""",
            response = "{status,respcode,message,customers{ma_ft_customer_id,ma_ft_customer_master_id},cust_id}",
            function = "customerOnboard",
            mutation = true
        )

        // Loading has no data to return, so it is treated as a failure just like Error.
        return when(val result = repository.checkCustomer(body)){
            is Result.Success-> result.data
            is Result.Error-> throw result.exception
            is Result.Loading-> throw AppException("Something went wrong")
        }
    }

    private fun escapeGraphQl(value: Any?): String {
        val text = value.toString()
        // The plus-two capacity is only a starting size; the StringBuilder grows when escapes make
        // the text longer.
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
