/*
 * Declares a single suspending receipt lookup that returns a Receipt result or throws
 * AppException.
 */
package app.receipt.data

import com.renreren.model.Receipt
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface ReceiptRepository {
    @Throws(AppException::class)
    suspend fun fetchReceipt(payload: Payload): Result<Receipt>
}
