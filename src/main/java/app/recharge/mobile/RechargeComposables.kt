/*
 * Holds the logo item shared by recharge lists. It is a regular-margin spacer followed by the
 * ic_allpay image at 30% of the parent's width, with wrapped height. Being a LazyItemScope lambda,
 * it is passed straight to LazyColumn's item.
 */
package app.recharge.mobile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer

object RechargeComposables {
    val logoItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(height = dimensionResource(id = R.dimen.margin_regular))

        Image(
            painterResource(R.drawable.ic_allpay),
            modifier = Modifier.fillParentMaxWidth(0.3f).wrapContentHeight(),
            contentDescription = null
        )
    }

}
