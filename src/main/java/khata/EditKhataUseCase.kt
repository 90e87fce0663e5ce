/*
 * Renames a khata book account. execute sends the user ids, the account master id and the new
 * business name as an editKhata mutation through KhataApi.editKhataBookAccount. It then unwraps
 * the Result into a CommonResponse or throws.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.AddKhataPayload
import com.renreren.model.CommonResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

// Escapes backslashes and quotes for use inside a quoted GraphQL string argument
private fun String?.escapeGraphQL(): String? = this?.replace("\\", "\\\\")?.replace("\"", "\\\"")

class EditKhataUseCase(
    private val repository: KhataApi,
    appDispatcherProvider: DispatcherProvider
) : CoroutineUseCase<AddKhataPayload, CommonResponse>(appDispatcherProvider) {

    override suspend fun execute(input: AddKhataPayload): CommonResponse {
        val data = input
        // khataName is the only quoted value and the only one escaped. It is sent under the
        // argument name business_name, while the three ids go in bare.
        val graphQL = """(ma_user_id:${data.maUserId},userid: ${data.userId},business_name: "${data.khataName.escapeGraphQL()}",ma_kb_account_master_id: ${data.maKbAccountMasterId})"""

        val payload = Payload(
            query = graphQL,
            response = "{status, message,respcode}",
            function = "editKhata",
            mutation = true
        )
        val response = repository.editKhataBookAccount(payload)
        // Loading and unknown Result subtypes both become exceptions, so the caller gets either
        // the response data or a throw.
        return when (response) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }

    }
}
