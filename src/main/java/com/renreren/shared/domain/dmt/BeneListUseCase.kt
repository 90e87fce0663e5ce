/*
 * Builds the query argument string for the getBeneficiaries call from the payload and sends it
 * through BeneficiaryApi with a fixed list of response fields. It then unwraps the Result,
 * returning the data on success and throwing otherwise.
 */
package com.renreren.shared.domain.dmt

import com.renreren.model.BeneList
import com.renreren.model.BeneListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

/**
 * We use domain to interract with our api data
 * */
class BeneListUseCase(
  private val repository: BeneficiaryApi,
  dispatcher: CoroutineDispatcher
) : CoroutineUseCase<BeneListPayload, BeneList>(dispatcher) {

  override suspend fun execute(payload: BeneListPayload): BeneList {
    with(payload) {
      // Without search text, the search_type and search_text arguments are left out; in both cases
      // the limit is NETWORK_PAGE_SIZE, matching the key step in BeneListSource.
      val params = if (searchText.isNullOrEmpty()) {
        "(limit:$NETWORK_PAGE_SIZE, offset:$offset,uic:\"$uic\",sessionRQ: \"${sessionRQ}\",ma_user_id:${maUserId},userid: $userId)"
      } else {
        // Escape quotes so the search text stays inside its string literal
        val escapedSearchText = searchText.orEmpty().replace("\\", "\\\\").replace("\"", "\\\"")
        "(limit:$NETWORK_PAGE_SIZE, offset:$offset,uic:\"$uic\",search_type:${searchType},search_text:\"${escapedSearchText}\",sessionRQ: \"${sessionRQ}\",ma_user_id:${maUserId},userid: $userId)"
      }

      // The field list names what the response should contain, including nextFlag, which
      // BeneListSource reads to stop paging.
      val response = repository.getBeneList(
        Payload(
          query = params,
          response = "{status, message,respcode,beneficiary_list{account_number,beneficiary_name,ben_mobile_number,ma_beneficiaries_id,bank_name,,bene_verify_status,ifsc_code,delBankList{bank_name,ma_bank_on_boarding_id}},nextFlag}",
          function = "getBeneficiaries",
          false
        )
      )


      // Errors become exceptions here, and a Loading result is treated as a failure too, since it
      // carries no data.
      return when (response) {
        is Result.Success -> {
          response.data
        }

        is Result.Error -> {
          throw response.exception
        }

        is Result.Loading -> {
          throw AppException("Something went wrong")
        }
      }


    }
  }
}
