/*
 * Has two behaviours chosen by the constructor's mode. Mode 0 formats a Date as year-month-day,
 * and any other mode returns the theme choices the running Android version supports.
 */
package app.settings.format

import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import com.renreren.model.Theme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatOrThemeUseCase(
    dispatcher: DispatcherProvider, private val mode: Int
) : app.usecase.CoroutineUseCase<Any, Any>(dispatcher) {

    override suspend fun execute(parameters: Any): Any {
        return when (mode) {
            0 -> {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // In mode 0 the parameter must be a Date, or the cast throws. Locale.US keeps the
                // digits ASCII whatever the device locale.
                sdf.format(parameters as Date)
            }

            else -> {
                // From Android Q onward the last theme option is SYSTEM. Older versions get
                // BATTERY_SAVER in that slot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    listOf(Theme.LIGHT, Theme.DARK, Theme.SYSTEM)
                } else {
                    listOf(Theme.LIGHT, Theme.DARK, Theme.BATTERY_SAVER)
                }
            }
        }
    }
}
