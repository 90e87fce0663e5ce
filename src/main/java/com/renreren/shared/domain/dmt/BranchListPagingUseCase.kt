/*
 * Exposes branch results as a paging flow: a Pager sized by the payload's limit creates a new
 * BranchListSource from the same payload and use case whenever it needs a source.
 */
package com.renreren.shared.domain.dmt

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renreren.model.Branch
import com.renreren.model.BranchListPayload
import kotlinx.coroutines.flow.Flow

/**
 * Handle the paging operation
 * */
class BranchListPagingUseCase(val useCase: BranchListUseCase) {

  operator fun invoke(parameters: BranchListPayload): Flow<PagingData<Branch>> = Pager(
    config = PagingConfig(
      pageSize = parameters.limit,

      ),
    pagingSourceFactory = { BranchListSource(parameters, useCase) }
  ).flow


}
