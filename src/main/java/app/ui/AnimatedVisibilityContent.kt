/*
 * Lets a composable be passed where content taking an AnimatedVisibilityScope is expected. It lays
 * that content out in a Row after a leading gap and ignores the scope argument.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

class AnimatedVisibilityContent(private val content: @Composable () -> Unit) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Row {
            // The gap width comes from the margin_regular dimension resource rather than a fixed
            // dp value.
            Spacer(Modifier.width(dimensionResource(R.dimen.margin_regular)))
            content()
        }
    }

}
