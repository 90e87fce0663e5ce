/*
 * Fetches one page of bank branches for a bank master id. It checks the id, builds the query
 * argument string, and sends it through BeneficiaryApi as getBranches with a fixed list of
 * response fields. It then returns the data or throws.
 */
package com.renreren.shared.domain.dmt

import com.renreren.model.BranchListPayload
import com.renreren.model.BranchesListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import app.dmt.BeneficiaryApi
import app.usecase.CoroutineUseCase

/**
 * This class fetches branches through the repository using a query payload and returns data as model using Coroutine and Result Class
 * */

class BranchListUseCase(
  private val repository: BeneficiaryApi,
  dispatcher: CoroutineDispatcher
) :
  CoroutineUseCase<BranchListPayload, BranchesListRes>(dispatcher) {

  override suspend fun execute(payload: BranchListPayload): BranchesListRes {

    // The lambda runs only when the id is null, so AppException is thrown in place of the usual
    // IllegalArgumentException, before any request is made.
    requireNotNull(payload.maBankMasterId) {
      throw AppException("Something went wrong")
    }

    // userid is sent only with a search value; limit and offset come from the payload, so the keys
    // in BranchListSource move by the limit.
    val params = if (payload.searchValue.isNullOrEmpty()) {
      "(ma_bank_master_id:${payload.maBankMasterId},limit: ${payload.limit},offset:${payload.offset})"
    } else {
      // Escape quotes so the search value stays inside its string literal
      val escapedSearchValue = payload.searchValue.orEmpty().replace("\\", "\\\\").replace("\"", "\\\"")
      "(ma_bank_master_id:${payload.maBankMasterId},userid:${payload.userId},limit: ${payload.limit},offset:${payload.offset},search_value:\"${escapedSearchValue}\")"
    }

    val response = repository.getBranchesList(
      Payload(
        query = params,
        response = "{status,message,respcode,total,defaultIfsc,defaultBranch,branchList {branch,ifsc,centre,district,address}}",
        function = "getBranches",
        false
      )
    )


    // A Loading result has no data, so it is thrown as a failure, just as an error is.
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
