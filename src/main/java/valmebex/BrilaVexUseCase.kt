package valmebex

import com.renreren.model.BrilaVex
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import app.usecase.CoroutineUseCase

class BrilaVexUseCase(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider) : CoroutineUseCase<BrilaVexPayload, BrilaVex>(dispatcher) {

    override suspend fun execute(payload: BrilaVexPayload): BrilaVex {
        // masterId, the server's numeric id, is sent unquoted and the other string fields quoted and
        // escaped. A null pin is interpolated as the literal text null inside the quotes.
        val criteria = StringBuilder().append("(ma_user_id:${payload.mid},userid: ${payload.userId},ma_ft_customer_master_id:")
            .append("${payload.masterId},aggregator_order_id:\"${escapeArg(payload.aggregatorOrderId)}\",tagid:\"${escapeArg(payload.tagId)}\"")
            .append(",amount:\"${escapeArg(payload.amount)}\",mobile_number:\"${escapeArg(payload.mobileNumber)}\",vrn_number:\"${escapeArg(payload.vrnNumber)}\"")
            .append(",security_pin:\"${escapeArg(payload.pin)}\")").toString()

        // encrypt is true here because the criteria carries the security pin and mobile number.
        val request = Payload(
            query = criteria,
            response = "{status, message,respcode,customer_name,customer_mobile,bank_name,aggregator_order_id,initial_bal,tagId,transaction_time,transaction_reason,transaction_status,vrn,ma_transaction_master_id}",
            function = "brilaVex",
            mutation = true)

        // The repository's Error exception is rethrown as is. Loading cannot produce a
        // BrilaVex and becomes a generic AppException.
        return when (val fetch = repository.recharge(request)) {
            is Result.Success -> fetch.data
            is Result.Error -> throw fetch.exception

            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes are doubled first so the ones added before quotes are not doubled again: a"b\
     * becomes a\"b\\. A null value is sent as the text null.
     */
    private fun escapeArg(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
