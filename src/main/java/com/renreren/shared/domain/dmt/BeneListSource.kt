/*
 * Loads beneficiaries a page at a time for the paging library, using item offsets as page keys.
 * Each load copies the shared payload with the key as its offset, calls BeneListUseCase, and maps
 * the returned beneficiaries to UiBeneData. The use case puts NETWORK_PAGE_SIZE into the query as
 * its limit, so keys step by that amount.
 */
package com.renreren.shared.domain.dmt

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.BeneListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

/**
 * Sets both the step between page keys here and the limit that BeneListUseCase sends, so the two
 * stay in agreement.
 */
const val NETWORK_PAGE_SIZE = 10

private const val STARTING_PAGE_INDEX = 0

/**
 * This class is responsible for retrieving the data from the page source.
 * */
class BeneListSource(
  private val parameters: BeneListPayload, private val useCase: BeneListUseCase
) : PagingSource<Int, UiBeneData>() {

  /**
   * Picks a key next to the page nearest the anchor: that page's prevKey plus one step, or else
   * its nextKey minus one step, so a prevKey of 10 gives 20.
   */
  override fun getRefreshKey(state: PagingState<Int, UiBeneData>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      state.closestPageToPosition(anchorPosition)?.prevKey?.plus(NETWORK_PAGE_SIZE) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
        NETWORK_PAGE_SIZE
      )
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UiBeneData> {
    val page = params.key ?: STARTING_PAGE_INDEX
    val offset = page
    // The payload object is shared across loads, so it is copied with this load's offset
    // before each request.
    val request = parameters.copy(offset = offset)
    // A missing userId fails the load before any request is made.
    if (parameters.userId == null)
      return LoadResult.Error(AppException("Something went wrong"))
    return when (val result = useCase(request)) {
      is Result.Success -> {
        // A false nextFlag ends paging; otherwise an offset of 20 gives a next key of 30.
        val nextOffset = if (!result.data.nextFlag) null else offset + NETWORK_PAGE_SIZE
        LoadResult.Page(
          data = result.data.beneficiaryList.map {
            with(it) {
              UiBeneData(
                maBeneficiariesId,
                beneficiaryName,
                bankName,
                accountNumber,
                beneVerifyStatus,
                benMobileNumber,
                ifscCode,
                delBankList?.map { banks ->
                  Pair(banks.bankName.toString(), banks.maBankOnBoardingId)
                } ?: emptyList()
              )
            }
          },
          prevKey = if (page == STARTING_PAGE_INDEX) null else page - NETWORK_PAGE_SIZE,
          nextKey = nextOffset
        )


      }

      is Result.Error -> {
        LoadResult.Error(
          result.exception
        )
      }

      is Result.Loading -> {
        LoadResult.Error(
          AppException("Something went wrong")
        )
      }
    }
  }
}
