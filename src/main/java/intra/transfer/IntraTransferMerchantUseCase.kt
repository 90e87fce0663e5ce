/*
 * Fetches the details of a merchant found by mobile number. It builds a request from the payload's
 * ids, mobile and source, passes it to the repository, and returns the details or throws.
 */
package intra.transfer

import com.renreren.model.intra.IntraTransferMerchantDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.data.intra.IntraTransactionRepository
import app.usecase.CoroutineUseCase

class IntraTransferMerchantUseCase(
    private val repository: IntraTransactionRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<IntraVerifyPayload, IntraTransferMerchantDetails>(dispatcherProvider) {

    override suspend fun execute(input: IntraVerifyPayload): IntraTransferMerchantDetails {
        // The first string is the argument list and the second names the fields wanted back,
        // including a nested merchant_details block. Mobile is quoted but source is not, so a
        // source of app goes out as source: app, and a null mobile goes out as mobile: "null".
        val request = Payload(
            "(ma_user_id: ${input.maUserId}, userid: ${input.userId}," +
                    "mobile: \"${input.mobile}\"," + "source: ${input.source})",
            "{status,message,respcode,action_code," +
                    "merchant_details{user_type, mobile, ma_user_id, name, company," +
                    " pincode, city, state,userid,max_limit,min_limit, parent}" +
                    "}",
            "intraTransferMerchantDetails", false
        )

        return when (val result = repository.merchantDetails(request)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
