package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R

/** The receipt glyph of the preview button. */
@Composable
fun receiptIcon(): Painter = painterResource(R.drawable.ic_receipt)
