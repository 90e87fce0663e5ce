package app.ui.widget

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

/**
 * The home screen's header: the app name, with the menu icon at the start.
 */
@Composable
fun HomeTopBar(icon: ImageVector, tint: Color, onClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(id = R.string.app_name)) },
        navigationIcon = {
            IconButton(onClick = onClick) {
                Icon(imageVector = icon, contentDescription = stringResource(id = R.string.text_profile), tint = tint)
            }
        },
        backgroundColor = MaterialTheme.colors.primary
    )
}
