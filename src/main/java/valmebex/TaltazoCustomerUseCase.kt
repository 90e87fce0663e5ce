/*
 * Looks up customers by mobile number. execute builds a non-mutating getCustomerDetails request,
 * hands it to repository.verifyCustomer, and turns the Result into a CheckCustomer or an
 * exception.
 */
package valmebex

import com.renreren.model.CheckCustomer
import com.renreren.model.CommonPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import javax.inject.Inject
import app.usecase.CoroutineUseCase

class TaltazoCustomerUseCase @Inject constructor(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<CommonPayload<String>, CheckCustomer>(dispatcher) {

    override suspend fun execute(param: CommonPayload<String>): CheckCustomer {
        // param.data carries the mobile number, which is quoted and escaped; mid and userId are
        // written bare.
        val payload =
            "(ma_user_id:${param.mid},userid:${param.userId},mobile_no:\"${escapeArg(param.data)}\")"
        val request = Payload(
            query = payload,
            response =
                "{status,message,respcode,customers{ma_ft_customer_master_id,ma_ft_customer_status,ma_user_id," +
                        "userid,ma_ft_customer_id,customer_type,first_name,middle_name,last_name,gender,dob, " +
                        "gst_number,uid,status,mobile_number,phone_number,email,user_consent,address_1,address_2," +
                        "address_3,district,city,country,state,pincode},vrn}",
            function = "getCustomerDetails",
            mutation = false,
        )
        // Error rethrows the repository's exception, and Loading is reported as AppException
        // instead of being returned.
        return when (val result = repository.verifyCustomer(request)) {
            is Result.Error -> throw result.exception
            is Result.Success -> result.data
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Newlines and carriage returns become the two-character sequences \n and \r, which keeps the
     * quoted argument on one line; a CR LF ending turns into \r\n.
     */
    private fun escapeArg(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
