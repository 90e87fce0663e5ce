package app.taltazo.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Content of a TaltaZo tab: its title text. */
fun taltazoContentLambda(state: TaltazoTab): @Composable () -> Unit = {
    Text(stringResource(state.titleRes))
}
