/*
 * Wraps a circle list and its callback as a callable item renderer; invoking it with an index
 * renders that entry through CircleItem.
 */
package app.recharge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.recharge.CircleDetails

internal class CircleItemsLambda(
	private val list: List<CircleDetails>,
	private val onEvent: (CircleDetails) -> Unit,
) {
	@Composable
	operator fun LazyItemScope.invoke(index: Int) {
		CircleItem(list[index], onEvent)
	}

}
