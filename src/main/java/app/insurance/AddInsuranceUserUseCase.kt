/*
 * Sends an add-insurance-user mutation and returns the repository's parsed reply. execute builds
 * the argument list as a string from AddInsuranceUserPayload, wraps it in a Payload with the
 * requested reply fields and the addInsUser function name, and then unwraps the Result into data
 * or a thrown exception.
 */
package app.insurance

import app.usecase.CoroutineUseCase
import com.renreren.model.AddInsuranceUserPayload
import com.renreren.model.AddInsuranceUserRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import insurance.data.InsuranceRepository
import kotlinx.coroutines.CoroutineDispatcher

class AddInsuranceUserUseCase(
    private val repository: InsuranceRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<AddInsuranceUserPayload, AddInsuranceUserRes>(
    dispatcherProvider
) {
    override suspend fun execute(payload: AddInsuranceUserPayload): AddInsuranceUserRes {
        // cat is added as a quoted cat argument only when it is non-empty; otherwise opCircle adds
        // nothing to the argument list.
        val opCircle = if (payload.cat.isNullOrEmpty()) ""
        else "cat:\"${payload.cat}\""
        // orderId and providerName are wrapped in quotes, and the other values are inserted bare.
        val data =
            "(companyId:${payload.companyId},retailId:${payload.retailId},ma_user_id:${payload.maUserId},pmode:${payload.pMode},orderId:\"${payload.orderId}\",userid:${payload.userId},provider_name:\"${payload.providerName}\",${opCircle})"
        val response = repository.addInsuranceUser(
            Payload(
                query = data,
                response = "{status,message,respcode,orderid,referenceid,companyid,pmode,url}",
                function = "addInsUser",
                mutation = true
            )
        )
        // execute returns only on Success, so callers see either data or an exception.
        return when (response) {
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            is Result.Success -> {
                response.data
            }
        }
    }
}
