package app.cms.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.interceptor.StringUtils
import app.ui.LoaderOverlay
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.model.cms.MerchantItem
import com.renreren.shared.result.UiModel

/** The merchant search field's settings: at most [maxLength] characters, on one line. */
internal data class ListConfig(val maxLength: Int, val minLength: Int, val singleLine: Boolean, val textSize: Int)

/** The screen's title bar with a back arrow. */
@Composable
internal fun TitleText(text: String, onBackClick: () -> Unit) = TopAppBar(title = text, onBackClick = onBackClick)

/** The content under the loader; a failed load shows its message with a retry. */
@Composable
internal fun UiStateContent(
    modifier: Modifier = Modifier,
    uiModel: UiModel<*>,
    loading: Boolean,
    onRetry: () -> Unit,
    content: @Composable () -> Unit
) = LoaderOverlay(modifier = modifier, uiModel = uiModel, isLoading = loading, onRefresh = onRetry, content = content)

/** Filters the merchants by name as the agent types. */
@Composable
internal fun MerchantSearchBar(config: ListConfig, onSearchChange: (String) -> Unit) {
    val query = rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = query.value,
        onValueChange = {
            if (it.length <= config.maxLength) {
                query.value = it
                onSearchChange(it)
            }
        },
        label = { Text(stringResource(R.string.text_search)) },
        singleLine = config.singleLine,
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_small))
    )
}

/** A raised card holding one list entry. */
@Composable
internal fun ItemCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Card(modifier = modifier, elevation = dimensionResource(R.dimen.margin_extra_small)) { content() }

/** The merchant's initials in its round avatar. */
class MerchantAvatarContent(private val merchant: MerchantItem) {
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(StringUtils.getInitials(merchant.merchantName), style = MaterialTheme.typography.subtitle2)
        }
    }
}
