/*
 * Holds two composable icon lambdas, a filled Remove icon and a filled Add icon, both with null
 * content descriptions, so neither has an accessibility label.
 */
package app.widget

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable

object IconComposables {
    val removeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Remove, null)
    }

    val secondaryIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, null)
    }
}
