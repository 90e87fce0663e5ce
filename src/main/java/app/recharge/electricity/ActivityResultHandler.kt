package app.recharge.electricity

import androidx.activity.result.ActivityResult

class ActivityResultHandler(private val onResult: (ReceiptNavigation) -> Unit) : (ActivityResult) -> Unit {
    override operator fun invoke(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; cancelled results or a missing EXTRA_DATA string trigger no
        // navigation.
        if (result.resultCode == -1) {
            result.data?.getStringExtra("EXTRA_DATA")?.let {
                onResult(ReceiptNavigation.ReceiptNavigationOpen(it))
            }
        }
    }
}
