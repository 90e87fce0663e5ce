/*
 * Holds the static header shown at the top of the support section: a gradient panel with a title,
 * a subtitle and a support illustration. It is stored as a composable lambda, so
 * SalesManagersSection can pass it straight to a Surface as its content. Nothing in it depends on
 * profile data; all text, colours, sizes and the image come from resources and the theme palette.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.ui.Spacer as UiSpacer
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R

/**
 * Its single member is a lambda property, not a function, so it can be handed over as a value
 * wherever a composable content slot is expected.
 */
object SupportScreens {
    /**
     * The gradient is drawn before the horizontal padding is applied, so it fills the full card
     * width while the text and image are inset.
     */
    val supportContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.linearGradient(
                        colors = ColorPalette.gradientStart
                    )
                )
                .padding(horizontal = dimensionResource(R.dimen.margin_medium)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacers above the title and below the subtitle separate the text from the card
            // edge and from the image.
            UiSpacer()
            // Starts from the theme's h4 style but forces white text and a 20sp font size so the
            // title reads against the gradient.
            Text(
                text = stringResource(R.string.text_get_in_touch),
                style = MaterialTheme.typography.h4.copy(
                    color = colorResource(R.color.white),
                    fontSize = 20.sp
                ),
            )

            Text(
                text = stringResource(id = R.string.text_always_reach),
                style = MaterialTheme.typography.subtitle2.copy(color = colorResource(R.color.white)),
            )

            UiSpacer()

            // The image is decorative, with a null content description, and is loaded through
            // Coil's painter from a drawable resource, sized by the login logo height dimension.
            Image(
                painter = rememberImagePainter(R.drawable.ic_customer_support_bg),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.large_padding))
                    .size(dimensionResource(R.dimen.login_logo_height))
            )
        }
    }

}
