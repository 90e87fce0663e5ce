/*
 * Wraps BeneListSource in a Paging 3 Pager, so the caller gets a flow of UiBeneData pages for one
 * payload.
 */
package com.renreren.shared.domain.dmt

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.renreren.model.BeneListPayload
import kotlinx.coroutines.flow.Flow

/**
 * Fixed page size for beneficiary paging, used whatever the payload holds.
 */
internal const val PAGE_SIZE = 10

class BeneListPagingUseCase(private val useCase: BeneListUseCase) {
     /**
      * A new source is built for each factory call, because Pager needs a fresh one after
      * invalidation.
      */
     operator fun invoke(parameters: BeneListPayload): Flow<PagingData<UiBeneData>> {
        return Pager(
            pagingSourceFactory = { BeneListSource(parameters,useCase) },
            config = PagingConfig(pageSize = PAGE_SIZE)
        ).flow
    }
}
