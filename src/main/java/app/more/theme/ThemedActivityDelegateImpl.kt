/*
 * Supplies the app theme in two ways: as a StateFlow that tracks the observed theme, and as a
 * blocking one-shot read from ThemeService. Observed Result values pass through ThemeFlowWrapper.
 * It unwraps each value with successOr, using Theme.SYSTEM as the fallback, before stateIn shares
 * them.
 */
package app.more.theme

import com.renreren.model.Theme
import com.renreren.shared.result.Result
import com.renreren.shared.result.successOr
import domain.ObserveThemeUseCase
import domain.ThemeService
import app.more.theme.ThemeSource as ThemedActivityDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

class ThemedActivityDelegateImpl(
    externalScope: CoroutineScope,
    themeDataSource: ObserveThemeUseCase,
    themeService: ThemeService
) : ThemedActivityDelegate {

    private val themeRepository = themeService

    /**
     * SharingStarted.Eagerly starts collecting in externalScope at construction and keeps going
     * while that scope lives. Theme.SYSTEM is the value until the first upstream emission.
     */
    override val themeFlow: StateFlow<Theme> = ThemeFlowWrapper(themeDataSource.observe())
        .stateIn(externalScope, SharingStarted.Eagerly, Theme.SYSTEM)

    // Reads the stored theme synchronously, falling back to the system theme on failure
    override val selectedTheme: Theme
        get() = runBlocking {
            // runBlocking holds the calling thread until the service returns, so every read of
            // this property waits for a full lookup.
            val result = themeRepository(Unit)
            if (result is Result.Success) result.data else Theme.SYSTEM
        }

    class ThemeFlowWrapper(private val upstream: Flow<Result<Theme>>) : Flow<Theme> {
        override suspend fun collect(collector: FlowCollector<Theme>) {
            val mapper = ThemeFlowMapper(collector)
            upstream.collect(mapper)
        }

        class ThemeFlowMapper(private val collector: FlowCollector<Theme>) : FlowCollector<Result<Theme>> {
            override suspend fun emit(value: Result<Theme>) {
                collector.emit(value.successOr(Theme.SYSTEM))
            }
        }
    }
}
