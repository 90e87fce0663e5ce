/*
 * Wraps BankListSource in a Paging 3 Pager, so the caller gets a flow of bank pages for one search
 * payload.
 */
package com.renreren.shared.domain.dmt

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renreren.model.Bank
import com.renreren.model.BankListPayload
import kotlinx.coroutines.flow.Flow

class BankListPagingUseCase(private val useCase: BankListUseCase) {
     /**
      * The factory builds a new source each time, because a Paging source can't be reused once it
      * is invalidated. Page size is the payload's limit, which is also the step BankListSource
      * uses between offsets.
      */
     operator fun invoke(parameters: BankListPayload): Flow<PagingData<Bank>> {
        return Pager(
            pagingSourceFactory = { BankListSource(parameters,useCase) },
            config = PagingConfig(pageSize = parameters.limit)
        ).flow
    }
}
