/*
 * Composable content that ignores its composer and int arguments and renders LicenseNotesSection.
 */
package app.insurance.recharge

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ScreenRecomposer() : Lambda(2),
    Function2<Composer?, Int?, Unit> {
    override fun invoke(
        composer: Composer?,
        arg2: Int?
    ) {
        LicenseNotesSection()
    }
}
