package app.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import m0.w2_2
import mk.d_2

object IconComposables {
    /**
     * A null content description marks these icons as decorative for accessibility services.
     */
    val removeIcon: @Composable () -> Unit = {
        w2_2.b(Icons.Filled.Remove, null)
    }

    val secondaryIcon: @Composable () -> Unit = {
        w2_2.b(d_2.b(), null)
    }
}
