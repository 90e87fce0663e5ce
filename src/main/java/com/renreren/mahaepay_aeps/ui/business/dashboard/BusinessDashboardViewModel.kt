/*
 * Loads the business dashboard for the signed-in user from six use cases and exposes each result
 * as a MutableStateFlow of UiModel for the UI to observe. On creation it reads the stored user
 * type and, for the retailer role or either distributor role, marks the matching states as loading
 * and then runs the matching loaders one after another on the IO dispatcher. Each loader reads mid
 * and userId from SessionPreferences, sets its own state to loading, and calls its use case. A
 * Success result is mapped into chart or list data, and an Error result becomes an error model
 * through ErrorStatusMapper. A Loading result leaves the state at loading.
 */
package com.renreren.mahaepay_aeps.ui.business.dashboard

import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.interceptor.StringUtils
import common.getTintForGrowth
import app.ui.ValidatedInput as InputField
import chart.PieChartData
import com.renreren.mahaepay_aeps.ui.model.business.dashboard.GraphType
import com.renreren.model.BusinessOverview
import com.renreren.model.CommonPayload
import com.renreren.model.EarningsData
import com.renreren.model.BusinessMerchants as Merchants
import com.renreren.model.BusinessTopMerchants as TopMerchant
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dashboard.usecase.BusinessCashInUseCase
import dashboard.usecase.BusinessEarningsUseCase
import dashboard.usecase.BusinessMerchantsUseCase
import dashboard.usecase.BusinessOverviewUseCase
import dashboard.usecase.BusinessTopMerchantsUseCase
import dashboard.usecase.BusinessTransactionsUseCase
import mapper.ErrorStatusMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import chart.ChartData

/**
 * overviewUseCase is the transactions use case that feeds transactionsState, while
 * overviewUseCaseFlow is the one that feeds overviewState.
 */
class BusinessDashboardViewModel(
    private val overviewUseCase: BusinessTransactionsUseCase,
    private val earningsUseCase: BusinessEarningsUseCase,
    private val overviewUseCaseFlow: BusinessOverviewUseCase,
    private val topMerchantsUseCase: BusinessTopMerchantsUseCase,
    private val cashInUseCase: BusinessCashInUseCase,
    private val merchantsUseCase: BusinessMerchantsUseCase,
    private val preferenceStorage: SessionPreferences
) : ViewModel() {

    /**
     * Holds one chart point per earnings entry, and is set only by loadEarnings.
     */
    val earningsState = MutableStateFlow(
        UiModel<List<ChartData.ChartPoint>>(loading = false)
    )
    /**
     * Every state starts with loading = false, so a user type outside the init switch shows no
     * spinner and no data.
     */
    val overviewState = MutableStateFlow(UiModel<List<BusinessOverview>>(loading = false))
    val topMerchantsState = MutableStateFlow(UiModel<List<TopMerchant>>(loading = false))

    /**
     * Both the value and the hint start as MONTHLY, and init passes the hint, not the value, to
     * the first loadTransactions call.
     */
    val graphFilter = InputField(initialValue = GraphType.MONTHLY.value).apply { hint = GraphType.MONTHLY.value }
    val earningsFilter = InputField(initialValue = GraphType.MONTHLY.value).apply { hint = GraphType.MONTHLY.value }

    /**
     * Only the RETAILER branch of init loads this state.
     */
    val transactionsState = MutableStateFlow(
        UiModel<PieChartData>(loading = false)
    )

    val cashInState = MutableStateFlow(UiModel<PieChartData>(loading = false))
    /**
     * Only the DISTRIBUTOR and SUPERDISTRIBUTORUSER branch of init loads this state.
     */
    val merchantsState = MutableStateFlow(UiModel<Merchants>(loading = false))

    /**
     * Success stores the businessOverview list and sets successEnabled. Error stores the exception
     * message and mapped status and sets errorEnabled, with item null.
     */
    suspend fun loadOverview() {
        // Init already set this, but the reset lets the method be called on its own again without
        // the stale item staying on screen.
        overviewState.value = UiModel<List<BusinessOverview>>(loading = true)
        // The overview use case takes (mid, userId).
        when (val result = overviewUseCaseFlow(
            Pair(
                preferenceStorage.mid.first(),
                preferenceStorage.userId.first()
            )
        )) {
            is Result.Loading -> Unit
            is Result.Success ->
                overviewState.value =
                    UiModel<List<BusinessOverview>>(loading = false, item = result.data.businessOverview)
                        .apply { successEnabled = true }

            is Result.Error ->
                overviewState.value =
                    UiModel<List<BusinessOverview>>(
                        errorMessage = result.exception.message,
                        status = ErrorStatusMapper.map(result),
                        loading = false,
                        item = null
                    ).apply { errorEnabled = true }
        }
    }

    init {
        // All loaders are suspend calls in this single coroutine, so they run in sequence. A slow
        // or hanging loader delays every loader listed after it.
        viewModelScope.launch(Dispatchers.IO) {
            // The stored user type is the user role. Only the three role strings below start
            // any load. Any other value leaves every state at its initial non-loading model.
            val userType = preferenceStorage.userType.first()

            when (userType) {

                "RETAILER" -> {
                    // Every section is marked loading before the first call, so sections waiting
                    // behind earlier loaders already show as loading instead of empty.
                    overviewState.value = UiModel<List<BusinessOverview>>(loading = true)
                    transactionsState.value = UiModel<PieChartData>(loading = true)
                    earningsState.value = UiModel<List<ChartData.ChartPoint>>(loading = true)
                    cashInState.value = UiModel<PieChartData>(loading = true)

                    loadOverview()
                    // The hint is nullable. If it were null, loadTransactions would be skipped and
                    // transactionsState would stay loading = true from the line above.
                    graphFilter.hint?.let { loadTransactions(it) }
                    loadEarnings(GraphType.MONTHLY.value)
                    loadCashIn()
                }

                "DISTRIBUTOR",
                "SUPERDISTRIBUTORUSER" -> {
                    overviewState.value = UiModel<List<BusinessOverview>>(loading = true)
                    earningsState.value = UiModel<List<ChartData.ChartPoint>>(loading = true)
                    // transactionsState is not touched for these roles, so it stays at its initial
                    // non-loading model.
                    merchantsState.value = UiModel<Merchants>(loading = true)
                    topMerchantsState.value = UiModel<List<TopMerchant>>(loading = true)
                    cashInState.value = UiModel<PieChartData>(loading = true)

                    loadOverview()
                    loadEarnings(GraphType.MONTHLY.value)
                    loadTopMerchants()
                    loadMerchants()
                    loadCashIn()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Builds a pie chart of cash-in by category, with one slice per cashInArray entry.
     */
    suspend fun loadCashIn() {
        cashInState.value = UiModel<PieChartData>(loading = true)

        val userId = preferenceStorage.userId.first()
        when (val result = cashInUseCase(
            Pair(
                preferenceStorage.mid.first(),
                userId
            )
        )) {

            is Result.Loading -> Unit
            is Result.Success -> {
                // The slice size comes from trimming transactionVolumeValue and calling toFloat,
                // so " 1200.50 " gives 1200.5. A non-numeric string throws NumberFormatException,
                // and toColorInt throws IllegalArgumentException for a colour code it cannot
                // parse.
                val slices = result.data.cashInArray.map {
                    PieChartData.Slice(
                        value = it.transactionVolumeValue.trim().toFloat(),
                        name = it.title,
                        amount = it.transactionVolume,
                        percentageColor = it.growthRateFlagForVolume,
                        color = Color(it.colorCode.toColorInt()),
                        percentage = it.percentageForVolumeValue
                    )
                }

                // The centre text is this month's cash-in total, and its tint comes from the
                // cash-in growth flag through getTintForGrowth.
                val pieChartData = PieChartData(
                    title = "",
                    text = result.data.cashInThisMonth,
                    percentage = result.data.percentageForCashIn,
                    color = getTintForGrowth(
                        result.data.growthRateFlagForCashIn
                    ),
                    slices = slices
                )

                // Success is marked here by status = SUCCESS, not by successEnabled as in
                // loadOverview and loadEarnings.
                cashInState.value = UiModel<PieChartData>(
                    status = Status.SUCCESS,
                    loading = false,
                    item = pieChartData
                )
            }

            is Result.Error -> {
                // Clears item so the UI does not keep showing the previous chart next to the
                // error.
                cashInState.value = UiModel<PieChartData>(
                    status = ErrorStatusMapper.map(result),
                    loading = false,
                    errorMessage = result.exception.message,
                    item = null
                ).apply { errorEnabled = true }
            }
        }

    }

    /**
     * Stores the use case's merchants object as-is, with no mapping.
     */
    suspend fun loadMerchants() {
        merchantsState.value = UiModel<Merchants>(loading = true)

        when (val result = merchantsUseCase(
            Pair(
                preferenceStorage.mid.first(),
                preferenceStorage.userId.first()
            )
        )) {

            is Result.Loading -> Unit
            is Result.Success -> {
                // Like cash-in and transactions, success is signalled by status = SUCCESS.
                merchantsState.value = UiModel<Merchants>(
                    status = Status.SUCCESS,
                    loading = false,
                    item = result.data.merchants
                )
            }

            is Result.Error -> {
                merchantsState.value = UiModel<Merchants>(
                    status = ErrorStatusMapper.map(result),
                    loading = false,
                    errorMessage = result.exception.message,
                    item = null
                ).apply { errorEnabled = true }
            }
        }
    }


    /**
     * Stores topMerchantsList unchanged and marks success with successEnabled.
     */
    suspend fun loadTopMerchants() {
        topMerchantsState.value = UiModel<List<TopMerchant>>(loading = true)

        when (val result = topMerchantsUseCase(
            Pair(
                preferenceStorage.mid.first(), preferenceStorage.userId.first()
            )
        )) {

            is Result.Loading -> Unit
            is Result.Success -> {
                topMerchantsState.value =
                    UiModel<List<TopMerchant>>(loading = false, item = result.data.topMerchantsList).apply { successEnabled = true }
            }

            is Result.Error ->
                topMerchantsState.value =
                    UiModel<List<TopMerchant>>(
                        errorMessage = result.exception.message,
                        status = ErrorStatusMapper.map(result),
                        loading = false,
                        item = null
                    ).apply { errorEnabled = true }


        }
    }

    /**
     * type is passed straight into CommonPayload, so it should be a GraphType value such as
     * MONTHLY, as init passes from graphFilter's hint.
     */
    suspend fun loadTransactions(type: String) {

        transactionsState.value = UiModel<PieChartData>(loading = true)

        // CommonPayload takes userId before mid, which is the reverse of the Pair
        // order the other use cases use.
        when (val result = overviewUseCase(
            CommonPayload(
                preferenceStorage.userId.first(),
                preferenceStorage.mid.first(),
                type
            )
        )) {

            is Result.Loading -> Unit
            is Result.Success -> {

                // A null amountValue becomes a 0f slice, and a null percentage becomes an empty
                // string. A non-null value that is not numeric still throws from toFloat.
                val channelSlices = result.data.channels.map {
                    PieChartData.Slice(
                        value = it.amountValue?.trim()?.toFloat() ?: 0f,
                        name = it.transactionTypeLabel,
                        amount = it.amount,
                        percentageColor = it.growthRateFlagForamount,
                        color = Color(it.colorCode.toColorInt()),
                        percentage = it.percentageForAmountValue ?: ""
                    )
                }

                // The title is the response's todaysDate. The percentage is for the total amount,
                // but the tint comes from growthForTotalNoOfTransactions.
                val pieData = PieChartData(
                    title = result.data.todaysDate,
                    text = result.data.totalTransactionAmount,
                    percentage = result.data.percentageForTotalAmount,
                    color = getTintForGrowth(result.data.growthForTotalNoOfTransactions),
                    slices = channelSlices
                )

                // On success this replaces the loading model with the built chart.
                transactionsState.value =
                    UiModel<PieChartData>(status = Status.SUCCESS, loading = false, item = pieData)
            }

            is Result.Error -> {
                // Error keeps no item and sets errorEnabled, matching the other loaders.
                transactionsState.value =
                    UiModel<PieChartData>(
                        status = ErrorStatusMapper.map(result),
                        loading = false,
                        errorMessage = result.exception.message,
                        item = null
                    ).apply { errorEnabled = true }

            }
        }
    }

    /**
     * Turns the earnings list into chart points for the given period type. Init always calls it
     * with MONTHLY.
     */
    suspend fun loadEarnings(type: String) {

        earningsState.value = UiModel<List<ChartData.ChartPoint>>(loading = true)

        // userId is read before the call, and mid is read inside the Triple. Both are the first
        // value emitted by their flows.
        val userId = preferenceStorage.userId.first()
        // Earnings takes (mid, userId, type); type is a GraphType value such as
        // MONTHLY.
        when (val result = earningsUseCase(
            Triple(
                preferenceStorage.mid.first(), userId, type
            )
        )) {

            is Result.Loading -> Unit
            is Result.Success -> {
                // A null list yields an empty point list that is still reported as success, not as
                // an error.
                val list: List<EarningsData>? = result.data.earningsDataList

                val chartPoints = mutableListOf<ChartData.ChartPoint>()
                // Each entry becomes one point in list order. Its value is parsed from amount, and
                // it is labelled with its txnDate.
                list?.forEach {
                    chartPoints.add(
                        ChartData.ChartPoint(
                            value = StringUtils.parseFloatSafe(it.amount),
                            dateLabel = it.txnDate
                        )
                    )
                }

                // successEnabled marks success here, and status is left at its default.
                earningsState.value =
                    UiModel<List<ChartData.ChartPoint>>(loading = false, item = chartPoints).apply { successEnabled = true }
            }

            is Result.Error ->
                earningsState.value =
                    UiModel<List<ChartData.ChartPoint>>(
                        status = ErrorStatusMapper.map(result),
                        loading = false,
                        errorMessage = result.exception.message,
                        item = null
                    ).apply { errorEnabled = true }

        }
    }
}
