/*
 * Updates a khata customer's details by sending an editCustomer mutation through
 * KhataApi.editKhataCustomer. execute picks one of two argument lists depending on whether an
 * attachment is present and escapes each quoted text field. It then maps the returned Result to a
 * CommonResponse or an exception. Both branches send the same function name and response fields
 * and differ only in the attachment and uploadid arguments.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.AddKhataCustomerPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

// Escapes backslashes and quotes for use inside a quoted GraphQL string argument
private fun String?.escapeGraphQL(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")

class EditKhataCustomerUseCase(
    private val repository: KhataApi,
    appDispatcherProvider: DispatcherProvider
) : CoroutineUseCase<AddKhataCustomerPayload, CommonResponse>(appDispatcherProvider) {

    override suspend fun execute(input: AddKhataCustomerPayload): CommonResponse {
        val data = input
        // A null attachment and an empty one both take this branch, which leaves attachment and
        // uploadid out of the arguments entirely.
        if (data.attachment.isNullOrEmpty()){
            // mobile and uuid pass through toString before escaping, while name and email are
            // escaped directly. The numeric ids stay unquoted.
            val graphQL = """(ma_user_id:${data.maUserId},userid: ${data.userId},name: "${data.name.escapeGraphQL()}",mobile:"${data.mobile.toString().escapeGraphQL()}",ma_kb_account_master_id:${data.maKbAccountMasterId},uuid: "${data.uuid.toString().escapeGraphQL()}",email:"${data.email.escapeGraphQL()}")"""

            val payload = Payload(
                query = graphQL,
                response = "{status, message,respcode}",
                function = "editCustomer",
                mutation = true
            )
            val response = repository.editKhataCustomer(payload)
            return when (response) {
                is Result.Success -> response.data
                is Result.Error -> throw response.exception
                is Result.Loading -> throw AppException("Something went wrong")
                else -> throw UnexpectedResultException()
            }
        }else{
            // These are the same arguments as above plus attachment, which is quoted and escaped,
            // and uploadid, which is inserted bare without quotes.
            val graphQL = """(ma_user_id:${data.maUserId},userid: ${data.userId},name: "${data.name.escapeGraphQL()}",mobile:"${data.mobile.toString().escapeGraphQL()}",ma_kb_account_master_id:${data.maKbAccountMasterId},uuid: "${data.uuid.toString().escapeGraphQL()}",attachment:"${data.attachment.toString().escapeGraphQL()}",uploadid:${data.uploadId},email:"${data.email.escapeGraphQL()}")"""

            val payload = Payload(
                query = graphQL,
                response = "{status, message,respcode}",
                function = "editCustomer",
                mutation = true
            )
            val response = repository.editKhataCustomer(payload)
            // The Result mapping matches the other branch: data on Success, the carried exception
            // on Error, and AppException on Loading.
            return when(response){
                is Result.Success -> response.data
                is Result.Error -> throw response.exception
                is Result.Loading -> throw AppException("Something went wrong")
                else -> throw UnexpectedResultException()
            }
        }

    }
}
