package cashin.deposit

import android.content.Context
import androidx.compose.runtime.State
import app.ui.AppUiUtils
import com.renreren.model.Account

/**
 * Copies the current account number from the given state holder to the clipboard.
 */
class CopyAccountNumberAction(
    private val context: Context,
    private val accountNumberState: State<Account?>,
) : Function0<Unit> {
    /**
     * The state is read at click time; a null account or number copies an empty string.
     */
    override fun invoke() {
        AppUiUtils.copyToClipboard(
            context,
            accountNumberState.value?.accountNumber.orEmpty()
        )
    }
}
