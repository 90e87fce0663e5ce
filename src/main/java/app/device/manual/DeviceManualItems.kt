/*
 * Builds the lazy-list row for the manual at an index, attaching an action that fetches that
 * manual's file by extension.
 */
package app.device.manual

import android.content.Context
import androidx.compose.runtime.Composable
import com.renreren.model.DeviceManualUrl

class DeviceManualItems(
    private val manuals: List<DeviceManualUrl>,
    private val state: androidx.appcompat.app.AppCompatActivity,
    private val context: Context
) {

    @Composable
    fun androidx.compose.foundation.lazy.LazyItemScope.Item(index: Int) {
        // An index outside manuals throws IndexOutOfBoundsException.
        val manual = manuals[index]
        ManualItemRow(
            manual,
            state,
            ManualOpenAction(context, manual)
        )
    }
}
