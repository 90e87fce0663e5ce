package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renreren.mahaepay_aeps.util.LoaderType
import com.renreren.shared.result.UiModel

/**
 * A screen body driven by a [UiModel]: the content in a column, optionally scrollable or pull-to-refresh,
 * with the loader over it while loading (the model's flag unless isLoading/loading is given),
 * a custom [loader] in place of the spinner, the model's error message shown when errors are
 * handled (handleError/handleErrors/showError/showMessages), and [errorContent] in place of the
 * content while [isError] holds; [showContent] = false hides the content while loading.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UiModelContent(
    modifier: Modifier = Modifier,
    uiModel: UiModel<*>? = null,
    isLoading: Boolean? = null,
    loading: Boolean? = null,
    showProgress: Boolean = true,
    showLoading: Boolean = showProgress,
    isButtonLoading: Boolean = false,
    loaderType: LoaderType = LoaderType.NON_CLICKABLE_FULLSCREEN_LOADER,
    loader: (@Composable () -> Unit)? = null,
    handleError: Boolean = false,
    handleErrors: Boolean = handleError,
    showError: Boolean = handleErrors,
    showMessages: Boolean = showError,
    isError: Boolean? = null,
    errorContent: (@Composable () -> Unit)? = null,
    scrollable: Boolean = false,
    showContent: Boolean = true,
    refreshEnabled: Boolean = false,
    isRefreshEnabled: Boolean = refreshEnabled,
    swipeRefreshEnabled: Boolean = isRefreshEnabled,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    model: UiModel<*>? = null,
    content: @Composable () -> Unit = {},
) {
    val m = uiModel ?: model
    val busy = (isLoading ?: loading ?: m?.loading ?: false) || isButtonLoading
    val body: @Composable () -> Unit = {
        Column(if (scrollable) Modifier.fillMaxSize().verticalScroll(rememberScrollState()) else Modifier) { content() }
    }
    val overlay: @Composable () -> Unit = {
        LoaderOverlay(
            uiModel = m,
            isLoading = busy,
            showLoader = showLoading && loader == null,
            loaderType = if (isButtonLoading) LoaderType.NON_CLICKABLE_FULLSCREEN else loaderType,
            isError = isError,
            showError = showMessages,
            errorContent = errorContent,
            showContentOnLoader = showContent,
        ) {
            body()
            if (busy && showLoading && loader != null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { loader() }
            }
        }
    }
    if (swipeRefreshEnabled) {
        val refreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
        Box(modifier.pullRefresh(refreshState)) {
            overlay()
            PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    } else {
        Box(modifier) { overlay() }
    }
}
