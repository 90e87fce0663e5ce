/*
 * Builds a retailer transaction history request from the stored session ids and a DrateVanPayload,
 * sends it through the repository, and unwraps the result. The ids are combined with the dates,
 * offset and lists into one parenthesised query string. A fixed field selection and the name
 * retailerTransactionDetails go with that query into a Payload. A success returns its data, and
 * error or loading results are thrown.
 */
package retailer.history

import kotlinx.coroutines.flow.first
import app.dratevan.DrateVanRepository
import app.usecase.CoroutineUseCase
import api2.SessionPreferences
import com.renreren.model.RetailerTransactionHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class DrateVanListUseCase(
    private val repository: DrateVanRepository,
    private val preference: SessionPreferences,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<DrateVanPayload, RetailerTransactionHistory>(dispatcherProvider) {
    override suspend fun execute(parameters: DrateVanPayload): RetailerTransactionHistory {
        // first() suspends until each preference flow emits, then takes that one value, so the
        // query uses the ids stored at call time.
        val userId = preference.userId.first()
        val maUserId = preference.mid.first()
        val from = parameters.dateFrom
        val to = parameters.dateTo
        val offset = parameters.offset
        val distributor = parameters.distributorList
        val retailer = parameters.retailerList
        // limit stays at 10 to match the key step in DrateVanSource. The list strings go in
        // unquoted, and a null list becomes the bare text null.
        val query = "(userid:$userId," +
                "ma_user_id:$maUserId," +
                "datefrom:\"$from\"," +
                "dateto:\"$to\"," +
                "limit:10," +
                "offset:$offset," +
                "distributor_list:$distributor," +
                "retailer_list:$retailer," +
                "mobile_number:\"\")"
        val payload = Payload(
            query,
            "{status,respcode,message,nextFlag,retailerTransactionList{aggregator_order_id,transaction_status,amount,addedon,transaction_type,ma_transaction_master_id,mobile_number,retailer_id,retailer_name,distributor_id,distributor_company,super_distributor_id,super_distributor_company,settlement_date,utr_no,retailer_id,commission_amount,transaction_id,bank_rrn,remarks}}",
            "retailerTransactionDetails",
            false
        )
        val response = repository.getRetailerTransactionHistory(payload)
        return when (response) {
            is Result.Success -> response.data
            is Result.Error -> {
                throw response.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }
    }

}
