package app.more.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.more.MoreViewModel
import com.renreren.model.Theme

/** The app section of the More list (language, theme) with the current theme. */
@Composable
fun LazyItemScope.moreList(theme: Theme, viewModel: MoreViewModel) {
    val themeState = rememberUpdatedState(theme)
    MoreLazyItem(themeState, viewModel)(this)
}

/** The support section of the More list (tickets, customer support, privacy policy, terms) as a card. */
@Composable
fun moreActions(onAction: (MoreAction) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_regular)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
    ) {
        SupportSectionContent(onAction)()
    }
}
