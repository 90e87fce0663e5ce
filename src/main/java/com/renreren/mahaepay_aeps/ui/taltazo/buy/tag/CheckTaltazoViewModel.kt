/*
 * Backs the tag check screen. loadData stores the payload and launches the start-up routine in
 * viewModelScope. fetchCustomer runs the product list use case and sends a loading, success or
 * error UiModel into an unbounded channel, which is read through uiStateFlow. A separate state
 * flow holds the amount step's state and starts as not loading. Customer fetching is handed to the
 * injected delegate, and loadData must run before dataPayload is read.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.buy.tag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.model.CommonPairPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import valmebex.TaltazoAmountUseCase
import valmebex.TaltazoBarCodeUseCase
import valmebex.TaltazoProductListUseCase
import app.taltazo.ui.TaltazoCustomerFetcher
import app.taltazo.check.CheckTaltazoInitCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * TaltazoCustomerFetcher calls are forwarded to the injected delegate, so this class adds no
 * behaviour of its own for them.
 */
class CheckTaltazoViewModel(
  val preferenceStorage: SessionPreferences,
  val tagRepository: TaltazoBarCodeUseCase,
  private val fetchUseCase: TaltazoProductListUseCase,
  val validator: TaltazoAmountUseCase,
  private val taltazoCustomerViewModelDelegate: TaltazoCustomerFetcher
) : ViewModel(), TaltazoCustomerFetcher by taltazoCustomerViewModelDelegate {
  /**
   * Reading this before loadData throws UninitializedPropertyAccessException.
   */
  lateinit var dataPayload: TaltazoDataPayload

  /**
   * UNLIMITED keeps trySend from dropping a model for lack of room. Each model reaches only one
   * collector.
   */
  val uiStateChannel = Channel<UiModel<Any>>(Channel.UNLIMITED)
  val uiStateFlow = uiStateChannel.receiveAsFlow()

  /** The amount step's state; its data, once successEnabled, goes on to the RC step. */
  val navigationChannel = MutableStateFlow(UiModel<TaltazoDataPayload>(loading = false))
  val navigationFlow: Flow<UiModel<TaltazoDataPayload>> = navigationChannel

  // Stores the screen's payload and starts the initial lookup.
  fun loadData(data: TaltazoDataPayload) {
    // This is assigned before the launch, so code started below can already read the payload.
    dataPayload = data
    viewModelScope.launch {
      CheckTaltazoInitCoroutine(this@CheckTaltazoViewModel)
    }
  }

  suspend fun fetchCustomer(commonPairPayload: CommonPairPayload<String, String>) {
    // The result type picks the model. For example, Success carrying d sends loading=false, data=d
    // and successEnabled=true.
    when (val result = fetchUseCase(commonPairPayload)) {
      is Result.Success -> {
        val model = UiModel<Any>(loading = false, data = result.data)
        model.successEnabled = true
        uiStateChannel.trySend(model)
      }

      is Result.Error -> {
        // The status comes from ErrorStatusMapper and the text from the exception's message, which
        // may be null.
        val model = UiModel<Any>(
          status = ErrorStatusMapper.map(result),
          loading = false,
          errorMessage = result.exception.message
        )
        model.errorEnabled = true
        uiStateChannel.trySend(model)
      }

      Result.Loading -> {
        // Loading sends only the loading flag, with no data or status.
        uiStateChannel.trySend(UiModel(loading = true))
      }
    }
  }
}
