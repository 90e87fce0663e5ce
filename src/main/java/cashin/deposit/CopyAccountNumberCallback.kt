package cashin.deposit

import android.content.Context
import androidx.compose.runtime.State
import app.ui.AppUiUtils
import com.renreren.model.Account

/**
 * Copies the current account number from state to the clipboard.
 */
class CopyAccountNumberCallback(
    private val context: Context,
    private val accountNumberState: State<Account?>,
) : Function0<Unit> {
    /**
     * The value is read when invoked, not at construction; a null account copies an empty string.
     */
    override fun invoke() {
        AppUiUtils.copyToClipboard(
            context,
            accountNumberState.value?.accountNumber.orEmpty()
        )
    }
}
