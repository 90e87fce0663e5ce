package app.selfie.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R

@Composable
fun UploadButton(onEvent:(NavigationEvent) -> Unit) {
    // The back action sends NavigationEvent.Proceed whenever TopAppBar invokes it.
    TopAppBar(title = stringResource(id = R.string.text_upload_document),
onBack = {
    onEvent.invoke( NavigationEvent.Proceed)

}
)
}
