/*
 * Holds two composable lambdas, each drawing one filled Material icon with no content description:
 * a delete icon and an edit icon.
 */
package app.quaritec.checkout

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable

internal object CheckoutComposables {

    val productHeaderLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, null)
    }

    val productFooterLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Edit, null)
    }
}
