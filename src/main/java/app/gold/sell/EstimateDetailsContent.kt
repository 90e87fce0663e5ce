/*
 * Wraps a sell estimate and a flag value as a two-argument composable lambda that, when invoked,
 * calls SellEstimateSummary with them.
 */
package app.gold.sell

import androidx.compose.runtime.Composer
import com.renreren.model.SellEstimateDetails
import kotlin.jvm.internal.Lambda

class EstimateDetailsContent(
    @JvmField val details: SellEstimateDetails,
    @JvmField val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed in is ignored; only the stored flags are forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Re-invokes the summary with the lowest changed bit set.
        SellEstimateSummary(details, composer, flags or 1)
    }
}
