/*
 * Insurance home screen: a grid of insurance categories and, once one is picked, that category's
 * product list, inside a scaffold with a top bar. It collects two flows from
 * InsuranceHomeViewModel, categoryState for the grid and errorState for the overlay, and both
 * start as loading. Each user action becomes an InsuranceHomeEvent for the caller's listener,
 * which handles back, category clicks and opening a web view URL. Retry and refresh both reset
 * categoryState to loading before calling getCategory again.
 */
package app.insurance2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.interceptor.StringUtils
import app.ui.LoaderOverlay
import app.ui.MenuItemRow
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.ui.showEmptyState
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel
import com.renreren.model.Insurance
import com.renreren.shared.result.UiModel

@Composable
fun InsuranceHomeScreen(model: InsuranceHomeViewModel = viewModel(), listener: (InsuranceHomeEvent) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_insurance),
                onBack = { listener(InsuranceHomeEvent.BackClick) }
            )
        }
    ) { padding ->
        val insuranceCategory = rememberFlowWithLifecycle(model.categoryState).collectAsState(initial = UiModel(loading = true))
        // errorState drives the overlay and, when it carries a success flag with data, the
        // hand-off to the web view.
        val uiModel = rememberFlowWithLifecycle(model.errorState).collectAsState(initial = UiModel(loading = true))
        // remember keeps the picked category (Insurance is not Parcelable). Null means no product list
        // is shown.
        val selectedInsurance = remember { mutableStateOf<Insurance?>(null) }

        // A successful errorState with a URL is forwarded as InsuranceWebView, then the flag is
        // cleared on that same object so later recompositions holding it don't send the event
        // again. Success with null data is left as it is.
        if (uiModel.value.isSuccessEnabled) {
            uiModel.value.data?.let {
                listener(InsuranceHomeEvent.InsuranceWebView(it))
                uiModel.value.isSuccessEnabled = false
            }
        }

        // The error view needs a failed category load that has finished; the loader shows while
        // either flow is still loading.
        LoaderOverlay(
            modifier = Modifier.padding(padding),
            uiModel = uiModel.value,
            isError = insuranceCategory.value.isErrorEnabled && !insuranceCategory.value.loading,
            errorContent = {
                showEmptyState(
                    message = stringResource(R.string.text_no_internet),
                    buttonText = stringResource(R.string.btn_retry),
                    onRetry = { model.categoryState.value = UiModel(loading = true); model.getCategory() }
                )
            },
            emptyContent = InsuranceWebViewComposables.insuranceWebViewLambda,
            isLoading = insuranceCategory.value.loading || uiModel.value.loading,
            onRefresh = { model.categoryState.value = UiModel(loading = true); model.getCategory() },
            content = {
                Column {
                    // The grid shows only when categories exist and no reload is running, so after
                    // a retry sets loading true it hides until new data arrives.
                    AnimatedVisibility(insuranceCategory.value.data?.isNotEmpty() == true && !insuranceCategory.value.loading) {
                        insuranceCategory.value.data?.let { data ->
                            InsuranceCategoryList(
                                model = UiModel(data = data),
                                listener = {
                                    if (it is InsuranceHomeEvent.InsuranceOnClick) {
                                        // The pick is kept here for the product list below and
                                        // also passed up to the caller.
                                        selectedInsurance.value = it.data
                                        listener(InsuranceHomeEvent.InsuranceOnClick(it.data))
                                    }
                                }
                            )
                        }
                    }

                    // Product-list events go straight to the caller; onClose drops the pick.
                    selectedInsurance.value?.let { insurance ->
                        Spacer(dimensionResource(R.dimen.margin_medium))
                        InsuranceProductsList(
                            model = model,
                            insurance = insurance,
                            listener = { listener(it) },
                            onClose = { selectedInsurance.value = null }
                        )
                    }

                    // Inline retry only when loading ended with an error and there are no
                    // categories; a failed reload over a non-empty list keeps the list and shows
                    // no retry here.
                    if (insuranceCategory.value.data.isNullOrEmpty() && insuranceCategory.value.isErrorEnabled && !insuranceCategory.value.loading) {
                        showEmptyState(
                            message = stringResource(R.string.text_no_internet),
                            buttonText = stringResource(R.string.btn_retry),
                            onRetry = { model.categoryState.value = UiModel(loading = true); model.getCategory() }
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun InsuranceCategoryItem(insurance: Insurance, listener: (InsuranceHomeEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .clickable {
                // A click anywhere in the cell, not only on the row, sends the category.
                listener(InsuranceHomeEvent.InsuranceOnClick(insurance))
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(dimensionResource(R.dimen.margin_small))
        // A null or empty icon sets showLogo false and passes StringUtils.getInitials of the
        // category name instead.
        MenuItemRow(
            showLogo = !insurance.icon.isNullOrEmpty(),
            icon = insurance.icon?.takeIf { it.isNotEmpty() } ?: StringUtils.getInitials(insurance.categoryName),
            label = insurance.categoryName,
            isSelected = false
        )
    }
}

@Composable
fun InsuranceCategoryList(model: UiModel<List<Insurance>>, listener: (InsuranceHomeEvent) -> Unit) {
    // Adaptive columns fit as many cells of at least item_size_min width as the screen allows.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(dimensionResource(R.dimen.item_size_min)),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_small)),
        contentPadding = PaddingValues(dimensionResource(R.dimen.margin_small))
    ) {
        // Null data gives an empty grid.
        model.data?.let { insuranceList ->
            items(insuranceList.size) { index ->
                InsuranceCategoryItem(
                    insurance = insuranceList[index],
                    listener = listener
                )
            }
        }
    }
}
