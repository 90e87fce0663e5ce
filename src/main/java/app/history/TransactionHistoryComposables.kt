/*
 * Holds fixed composable lambdas for the history screen: small icons sized from dimension
 * resources, two empty list items, and a title bar reused inside a width-limited surface. Because
 * they are stored values, callers pass the same lambda instances each time.
 */
package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.limitWidth
import com.renreren.mahaepay_aeps.R
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Share

internal object TransactionHistoryComposables {
	val loadImageLambda: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Filled.Share,
			contentDescription = null,
			modifier = Modifier.size(dimensionResource(R.dimen.load_image_small))
		)
	}

	/**
	 * Renders nothing; it is used as a list entry while a refresh is loading.
	 */
	val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { }

	/**
	 * Also empty; it is used as the trailing list entry while more pages are appended.
	 */
	val spacerItemAltLambda: @Composable LazyItemScope.() -> Unit = { }

	val receiptIconLambda: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_receipt),
			contentDescription = null,
			modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_small))
		)
	}

	val emailIconLambda: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Filled.Email,
			contentDescription = null
		)
	}

	/**
	 * Shows the filter bar with a fixed label and a click action that does nothing.
	 */
	val titleBarLambda: @Composable () -> Unit = { showFilterBar(filter = "Jordan", EmptyAction) }

	val actionButtonLambda: @Composable () -> Unit = {
		Surface(
			modifier = Modifier.limitWidth(),
			content = titleBarLambda
		)
	}
}
