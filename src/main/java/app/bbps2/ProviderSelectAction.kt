/*
 * Binds one provider to a selection callback so that a row's click passes that provider on.
 */
package app.bbps2

import com.renreren.model.ProvidersDataJson

// ─── Provider List ────────────────────────────────────────────────────────────
class ProviderSelectAction(private val onSelect: (ProvidersDataJson) -> Unit, private val provider: ProvidersDataJson) :
    () -> Unit {
    override operator fun invoke() = onSelect(provider)
}
