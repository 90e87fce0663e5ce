package domain

import app.usecase.CoroutineUseCase
import com.renreren.model.Receipt
import com.renreren.model.ReceiptPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.receipt.data.ReceiptRepository as ReceiptDataRepository

/**
 * Loads the receipt of a finished transaction, found by its module and either its order id or
 * its transaction master id.
 */
class ReceiptRepository(
    private val repository: ReceiptDataRepository,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<ReceiptPayload, Receipt>(dispatcher) {

    override suspend fun execute(param: ReceiptPayload): Receipt {
        val masterId = param.transactionMasterId?.let { ",ma_transaction_master_id:$it" } ?: ""
        val orderId = param.orderId?.let { ",aggregator_order_id:\"$it\"" } ?: ""
        val query = "(ma_user_id:${param.mid},userid:${param.userId}," +
                "transaction_type:\"${param.transactionType}\"$masterId$orderId)"
        val fields = "{status,message,respcode,aggregator_order_id,aggregator_txn_id,amount," +
                "customer_mobile,customer_name,transaction_reason,transaction_status,transaction_time," +
                "userid,logo_url,address,transaction_receipt_data{key,value}," +
                "receipt_bill_additional_details{parameter_name,value}}"
        return when (val result = repository.fetchReceipt(Payload(query, fields, "getTransactionReceipt", false))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            else -> throw AppException("Something went wrong")
        }
    }
}
