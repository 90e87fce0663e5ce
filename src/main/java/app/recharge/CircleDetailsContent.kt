/*
 * Composable that shows one circle's details by passing them and the selection callback straight
 * to CircleItem.
 */
package app.recharge

import androidx.compose.runtime.Composable
import com.renreren.model.recharge.CircleDetails

@Composable
fun CircleDetailsContent(details: CircleDetails, onCircleSelected: (CircleDetails) -> Unit) {
    CircleItem(details, onCircleSelected)
}
