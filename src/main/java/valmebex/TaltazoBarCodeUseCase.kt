/*
 * Checks a barcode for a vehicle and customer. execute escapes the string fields into a
 * checkBarcode argument list, sends it through the repository, and returns the CheckBarcode or
 * throws.
 */
package valmebex

import com.renreren.model.CheckBarcode
import com.renreren.model.TaltazoBarCodePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import javax.inject.Inject
import app.usecase.CoroutineUseCase

class TaltazoBarCodeUseCase @Inject constructor(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<TaltazoBarCodePayload, CheckBarcode>(dispatcher) {

    override suspend fun execute(param: TaltazoBarCodePayload): CheckBarcode {
        // Only vrn and filterValue are quoted and escaped; filterType, customerMasterId, mid and
        // userId go in bare.
        val payload =
            "(ma_user_id:${param.mid},userid:${param.userId},vrn:\"${escapeArg(param.vrn)}\",filter_type:${param.filterType}," +
                    "filter_value:\"${escapeArg(param.filterValue)}\",ma_ft_customer_master_id:${param.customerMasterId})"
        val request = Payload(
            query = payload,
            response =
                "{status, message,respcode,tagid,barcode,tvc,customer_type}",
            function = "checkBarcode",
            mutation = false,
        )
        return when (val result = repository.checkBarcode(request)) {
            is Result.Error -> throw result.exception
            is Result.Success -> result.data
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
     * doubled again: a\b"c becomes a\\b"c and then a\\b\"c. A null value becomes the text null,
     * since toString is called on it.
     */
    private fun escapeArg(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
