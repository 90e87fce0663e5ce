/*
 * Loads the data a checkout screen needs for one selected product: the order validation and the
 * user's addresses. Each request reads mid and userId from session preferences. Each one first
 * sets its UiModel state to loading, then calls its use case in viewModelScope. On success it
 * replaces the state with a model carrying the data; on error, with a model carrying a mapped
 * status and the exception's message. getAddress also makes the first returned address the
 * selected one. The other flows and the conflated event channel are exposed for the screen to use.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.product.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.quaritec.usecase.GetAddAddressCase as AddAddressUseCase
import com.renreren.model.ValidateShoppingOrder as OrderDetailValidateResponse
import com.renreren.model.CustomerDetail
import app.quaritec.usecase.GetAddressUseCase
import app.quaritec.usecase.ValidateShoppingOrderUseCase
import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.model.AddressPayload
import com.renreren.model.Addresses
import com.renreren.model.OrderDetailPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class QuaritecProductDetailsViewModel(

    private val orderDetailUseCase: ValidateShoppingOrderUseCase,
    private val addressUseCase: GetAddressUseCase,
    val shoppingAddressUseCase: AddAddressUseCase,
    val preferenceStorage: SessionPreferences
) : ViewModel() {

    /**
     * Null until the fragment assigns it. getOrderDetail reads it inside its coroutine, so a null
     * value yields null categoryId and productId.
     */
    var selectedProduct: ProductData? = null



    /**
     * Starts out not loading. getOrderDetail switches it to loading before the request.
     */
    val orderDetailState = MutableStateFlow(UiModel<OrderDetailValidateResponse>(isLoading = false))

    val addressState = MutableStateFlow(UiModel<List<Addresses>>(isLoading = false))
    /**
     * Defaults to the first fetched address and is cleared whenever no address is available.
     */
    val selectedAddress = MutableStateFlow<Addresses?>(null)



    val pendingPayment = MutableStateFlow<CustomerDetail?>(null)
    val pendingOrder = MutableStateFlow<Addresses?>(null)

    /**
     * CONFLATED keeps at most one unreceived element: a newer send replaces an older one, and send
     * never suspends.
     */
    val eventChannel = Channel<Any>(Channel.CONFLATED)

    /**
     * receiveAsFlow hands each element to only one collector, even when several collectors are
     * active.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    fun getAddress(){

        // Set synchronously, before the coroutine starts, so the screen shows loading right away.
        addressState.value = UiModel(isLoading = true)

        viewModelScope.launch  {

            // mid and userId are read once from session preferences for this request.
            val mid = preferenceStorage.getMid().first()
            // first() suspends until the preference flow emits, then takes that single value and
            // stops collecting.
            val userId = preferenceStorage.getUserId().first()

            val payload = AddressPayload(
                mid = mid,
                userId = userId,
                addressId = "",
            )

            val result = addressUseCase(payload)

            when(result) {
                is Result.Success -> {
                    val address = result.data.addresses
                    val model = UiModel<List<Addresses>>(
                        status = Status.SUCCESS,
                        isLoading = false,
                        data = address
                    )
                    // The flag is set after construction, so collectors receive a model that
                    // already has it.
                    model.successEnabled = true
                    // A null or empty list leaves nothing selected. With three addresses, for
                    // example, the first becomes the selection.
                    if (address.isNullOrEmpty()) {
                        selectedAddress.value = null
                    } else {
                        // The selection is updated before addressState, so a collector reacting to
                        // the success state already finds the matching selection.
                        selectedAddress.value = address[0]
                    }
                    addressState.value = model
                }

                is Result.Error -> {

                    val model = UiModel<List<Addresses>>(
                        status = ErrorStatusMapper.map(result),
                        isLoading = false,
                        message = result.exception.message,
                        data = null
                    )
                    model.errorEnabled = true
                    // Cleared on error so an address from an earlier successful call does not stay
                    // selected.
                    selectedAddress.value = null
                    addressState.value = model
                }

                else -> Unit
            }





        }
    }

    /**
     * The quantity is passed in rather than read from selectedProduct. The fragment passes the
     * quantity from its arguments.
     */
    fun getOrderDetail(quantity:Int) {
        orderDetailState.value = UiModel(isLoading = true)

        viewModelScope.launch {

            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()

            val payload = OrderDetailPayload(
                mid = mid,
                userId = userId,
                categoryId = selectedProduct?.categoryId,
                productId = selectedProduct?.productId,
                quantity = quantity
            )

            when (val result = orderDetailUseCase(payload)) {

                is Result.Success -> {

                    val model = UiModel<OrderDetailValidateResponse>(
                        status = Status.SUCCESS,
                        isLoading = false,
                        data = result.data
                    )
                    model.successEnabled = true
                    orderDetailState.value = model

                }

                is Result.Error -> {

                    // The status comes from ErrorStatusMapper for this error result, and the data
                    // is cleared so a failed call leaves no earlier validation data in the state.
                    val model = UiModel<OrderDetailValidateResponse>(
                        status = ErrorStatusMapper.map(result),
                        isLoading = false,
                        message = result.exception.message,
                        data = null
                    )
                    model.errorEnabled = true
                    orderDetailState.value = model
                }

                else -> Unit
            }
        }
    }
}
