/*
 * Fetches one customer's balance and contact details. execute builds arguments from the user ids
 * and the customer's uuid and sends them as the non-mutation getCustomerBalance through
 * KhataApi.getCustomerDetails. It returns the resulting GetCustomerDetails or throws.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.GetCustomerDetails
import com.renreren.model.KhataGetCustomerPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

// Escapes backslashes and quotes for use inside a quoted GraphQL string argument
private fun String?.escapeGraphQL(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")

class GetCustomerDetailsUseCase(
    private val repository: KhataApi,
    appDispatcherProvider: DispatcherProvider
) : CoroutineUseCase<KhataGetCustomerPayload, GetCustomerDetails>(appDispatcherProvider) {


    override suspend fun execute(input: KhataGetCustomerPayload): GetCustomerDetails {
        val data = input
        // Only uuid is quoted, so only uuid needs the escape; the two ids are interpolated bare.
        val graphQL = """(ma_user_id:${data.maUserId},userid:${data.userId},uuid:"${data.uuId.toString().escapeGraphQL()}")"""

        // The selection asks for credit_given, credit_received, flag and final_bal alongside a
        // nested Customerdata object with name, email, mobile, attachment and uuid. mutation =
        // false marks the request as a read.
        val payload = Payload(
            query = graphQL,
            response = "{status, message,respcode,credit_given,credit_received,flag,final_bal,Customerdata{name,email,mobile,attachment,uuid}}",
            function = "getCustomerBalance",
            mutation = false
        )
        val response = repository.getCustomerDetails(payload)
        // This uses the same Result mapping as the edit use cases: Success returns the data, and
        // every other case throws.
        return when(response){
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }
}
