package app.kyc2

import app.ui.ValidatedInput
import java.text.SimpleDateFormat
import java.util.Locale

class DobSelectedHandler(
    val formState: ValidatedInput
) : Function1<Long, Unit> {
    override fun invoke(selectedMillis: Long) {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // selectedMillis is epoch millis, formatted in the default time zone, for example "05-03-1990".
        val apiDob = format.format(selectedMillis)
        formState.setText(apiDob)
    }
}
