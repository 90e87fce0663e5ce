/*
 * Holds the product screen's shared state: the chosen category, a product UI state that starts out
 * not loading, and a nullable pending order.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.product

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import app.quaritec.usecase.GetShoppingProductsUseCase
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.shared.result.UiModel
import com.renreren.model.QuaritecProduct
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData as Order
import kotlinx.coroutines.flow.MutableStateFlow

class QuaritecProductViewModel(
    val productUseCase: GetShoppingProductsUseCase,
    val preferenceStorage: SessionPreferences
) : ViewModel() {

    /**
     * lateinit, so it must be assigned before it is read. The fragment assigns it in onCreateView.
     */
    lateinit var selectedCategory: CategoryData
    val uiState = MutableStateFlow<UiModel<QuaritecProduct>>(UiModel(isLoading = false))
    /**
     * Order is an alias for ProductData. Null means no order is pending.
     */
    val pendingOrder = MutableStateFlow<Order?>(null)
}
