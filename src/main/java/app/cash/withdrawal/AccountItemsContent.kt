/*
 * Renders one row of the lazy account list. It fetches the account at the row's index and wraps it
 * in a Card sized by the dp_200 and dp_100 dimension resources, with a 20 percent
 * RoundedCornerShape and elevation_regular. The card is clickable, so a tap sends the account and
 * its index to onAccountClick through AccountClickAction. The card body is AccountDetailsContent,
 * which shares selectedAccountState to decide on the check mark.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.R
import com.renreren.model.CWAccountDetailsRes

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

class AccountItemsContent(
    @JvmField val accounts: List<*>,
    @JvmField val onAccountClick: Function2<CWAccountDetailsRes, Int, Unit>,
    @JvmField val selectedAccountState: androidx.compose.runtime.MutableState<String>
) : Lambda<Unit>(4), Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // Scope and index each get a flag only when the caller left their bits at zero: 2 or 16
        // means the same, 4 or 32 means changed. For example, a row given a new index gets 32, the
        // skip test fails and the card recomposes.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast fails if the list holds anything other than CWAccountDetailsRes, and an
            // index outside the list throws.
            val account = accounts.get(index) as CWAccountDetailsRes
            androidx.compose.material.Card(
                d0.y0_2.w(
                        androidx.compose.ui.Modifier.width(d0.y0_2.B(R.dimen.dp_200, composer)).height(d0.y0_2.B(R.dimen.dp_100, composer)).padding(d0.y0_2.B(R.dimen.margin_regular, composer)),
                        androidx.compose.foundation.shape.RoundedCornerShape(20)
                    ).clickable(onClick = AccountClickAction(onAccountClick, account, index)),
                null,
                0L,
                null,
                d0.y0_2.B(R.dimen.elevation_regular, composer),
                androidx.compose.runtime.internal.composableLambda(composer, -1272268161, true, AccountDetailsContent(selectedAccountState, account)),
                composer,
                1572864,
                30
            )
        }
    }
}
