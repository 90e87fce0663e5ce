/*
 * Captures one insurance, its event callback and flags, and on invoke renders
 * InsuranceCategoryItem with the given composer, ignoring p1 and setting the flags' lowest bit.
 */
package app.insurance2

import androidx.compose.runtime.Composer
import com.renreren.model.Insurance

class InsuranceItemContentUpdate(
    val `$insurance`: Insurance,
    val `$onEvent`: (InsuranceHomeEvent) -> Unit,
    val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        p0: Composer,
        p1: Int
    ) {
        InsuranceCategoryItem(`$insurance`, `$onEvent`, p0, `$changed` or 0x1)
    }
}
