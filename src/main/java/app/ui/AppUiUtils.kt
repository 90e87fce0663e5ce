/*
 * Collects stateless helpers that screens call directly: alerts and toasts, clipboard copies,
 * Material date, range and time pickers, bitmap capture and sharing, quantity stepping, transfer
 * payload building, night mode and file size. The object holds no fields, so each call works only
 * on the context, activity, fragment or Compose state passed in. Both single-date pickers first
 * get an (end, start) millisecond pair from calculateDateRange. Every date picker then feeds its
 * bounds to CalendarConstraints and a DateRange validator, then builds, preselects and shows the
 * picker. The choice comes back through a listener wrapped in a positive-button callback.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.interceptor.CryptoUtils
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.QuantityChooser
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtTransferPayloadUiModel
import com.renreren.model.DmtTransferCommonPayload
import com.renreren.model.Theme
import com.renreren.shared.util.CalendarType
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object AppUiUtils {
    /**
     * setCancelable(false) blocks back presses and outside taps, leaving the OK button as the way
     * out; requireContext throws if the fragment is not attached.
     */
    fun showAlert(
        fragment: Fragment,
        message: String,
    ) {
        val title: String = fragment.getString(R.string.alert)
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, CancelDialogListener.INSTANCE)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Checks only the GPS provider, so network-only location reads as false; the state gets a
     * one-time snapshot and does not follow later changes to the setting.
     */
    fun setLocationState(context: Context, locationState: MutableState<Boolean>) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        locationState.value = enabled
    }

    /**
     * The text_copied string is both the clip label and the toast shown once the clip is set.
     */
    fun copyToClipboard(context: Context, copyValue: String) {
        val clipboardManager: ClipboardManager =
            ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                context.getString(R.string.text_copied),
                copyValue,
            ),
        )
        showToast(context, context.getString(R.string.text_copied))
    }

    /**
     * The defaults give a window from one year ago up to now. startOffset moves the earliest date
     * into the past with Calendar.add, and endOffset moves the latest date with Calendar.roll. The
     * initial selection defaults to the current time, and the picker is shown in the activity's
     * supportFragmentManager.
     */
    fun showCalendarPicker(
        activity: AppCompatActivity,
        title: String,
        type: CalendarType = CalendarType.YEAR,
        startOffset: Int = 1,
        endOffset: Int = 0,
        selection: Long = Date().time,
        listener: (Long) -> Unit,
    ) {
        val newCalendarConstraintBuillder = CalendarConstraints.Builder()
        val endCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        var endMillis = endCalendar.timeInMillis
        var startMillis = startCalendar.timeInMillis
        // Destructured as (end, start) to match calculateDateRange's return order.
        val (end, start) = when (type) {
            CalendarType.MONTH -> calculateDateRange(
                endOffset,
                endCalendar,
                endMillis,
                startOffset,
                startCalendar,
                startMillis,
                Calendar.MONTH
            )

            CalendarType.YEAR -> calculateDateRange(
                endOffset,
                endCalendar,
                endMillis,
                startOffset,
                startCalendar,
                startMillis,
                Calendar.YEAR
            )
        }
        // The same bounds go to setStart/setEnd, which limit the months the calendar shows, and to
        // the validator, which decides which days can be picked.
        newCalendarConstraintBuillder.setStart(start)
        newCalendarConstraintBuillder.setEnd(end)
        newCalendarConstraintBuillder.setValidator(DateRange(start, end))
        val newBuilder = MaterialDatePicker.Builder.datePicker()
        newBuilder.setTitleText(title)
        newBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        newBuilder.setCalendarConstraints(newCalendarConstraintBuillder.build())
        newBuilder.setSelection(selection)
        val newDatePicker = newBuilder.build()
        newDatePicker.addOnPositiveButtonClickListener(SelectionPairCallback(listener, 2))
        newDatePicker.show(activity.supportFragmentManager, "tag")
    }

    /**
     * Same range logic as showCalendarPicker, but it always opens on today, shows in the
     * fragment's parentFragmentManager and reports through DateSelectionCallback.
     */
    fun showCalendarPickerForFragment(
        fragment: Fragment,
        title: String,
        type: CalendarType = CalendarType.YEAR,
        startOffset: Int = 1,
        endOffset: Int = 0,
        listener: (Long) -> Unit,
    ) {
        val newCalendarConstraintBuillder = CalendarConstraints.Builder()
        val endCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        var endMillis = endCalendar.timeInMillis
        var startMillis = startCalendar.timeInMillis
        val (end, start) = when (type) {
            CalendarType.MONTH -> calculateDateRange(
                endOffset,
                endCalendar,
                endMillis,
                startOffset,
                startCalendar,
                startMillis,
                Calendar.MONTH
            )

            CalendarType.YEAR -> calculateDateRange(
                endOffset,
                endCalendar,
                endMillis,
                startOffset,
                startCalendar,
                startMillis,
                Calendar.YEAR
            )
        }
        newCalendarConstraintBuillder.setStart(start)
        newCalendarConstraintBuillder.setEnd(end)
        newCalendarConstraintBuillder.setValidator(DateRange(start, end))
        val newBuilder = MaterialDatePicker.Builder.datePicker()
        newBuilder.setTitleText(title)
        newBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        newBuilder.setCalendarConstraints(newCalendarConstraintBuillder.build())
        // todayInUtcMilliseconds is today at midnight UTC, the form Material date selections use.
        newBuilder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val newDatePicker = newBuilder.build()
        newDatePicker.addOnPositiveButtonClickListener(DateSelectionCallback(listener, 1))
        newDatePicker.show(fragment.parentFragmentManager, "tag")
    }

    /**
     * Bounds are taken as given, with no offset arithmetic; the parameter order puts endDate
     * before startDate, so positional callers must follow it.
     */
    fun showDateRangePickerForFragment(
        fragment: Fragment,
        title: String,
        selectionStart: Long,
        selectionEnd: Long,
        endDate: Long,
        startDate: Long,
        listener: (Long, Long) -> Unit,
    ) {
        val newCalendarConstraintBuillder = CalendarConstraints.Builder()
        newCalendarConstraintBuillder.setStart(startDate)
        newCalendarConstraintBuillder.setEnd(endDate)
        newCalendarConstraintBuillder.setValidator(DateRange(startDate, endDate))
        val newBuilder = MaterialDatePicker.Builder.dateRangePicker()
        newBuilder.setTitleText(title)
        newBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        newBuilder.setCalendarConstraints(newCalendarConstraintBuillder.build())
        // This is androidx.core.util.Pair, not kotlin.Pair, because range picker selections are
        // typed with it.
        newBuilder.setSelection(Pair(selectionStart, selectionEnd))
        val newDatePicker = newBuilder.build()
        newDatePicker.addOnPositiveButtonClickListener(SelectionPairCallback(listener, 1))
        newDatePicker.show(fragment.parentFragmentManager, "tag")
    }

    fun showDateRangePicker(
        activity: AppCompatActivity,
        title: String,
        selectionStart: Long,
        selectionEnd: Long,
        endDate: Long,
        startDate: Long,
        listener: (Long, Long) -> Unit,
    ) {
        val newCalendarConstraintBuillder = CalendarConstraints.Builder()
        newCalendarConstraintBuillder.setStart(startDate)
        newCalendarConstraintBuillder.setEnd(endDate)
        newCalendarConstraintBuillder.setValidator(DateRange(startDate, endDate))
        val newBuilder = MaterialDatePicker.Builder.dateRangePicker()
        newBuilder.setTitleText(title)
        newBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        newBuilder.setCalendarConstraints(newCalendarConstraintBuillder.build())
        newBuilder.setSelection(Pair(selectionStart, selectionEnd))
        val newDatePicker = newBuilder.build()
        newDatePicker.addOnPositiveButtonClickListener(SelectionPairCallback(listener, 0))
        newDatePicker.show(activity.supportFragmentManager, "tag")
    }

    // Rolls the end calendar by endOffset and moves the start calendar back by |startOffset|; returns (end, start).
    fun calculateDateRange(
        endOffset: Int,
        endCalendar: Calendar,
        endMillis: Long,
        startOffset: Int,
        startCalendar: Calendar,
        startMillis: Long,
        field: Int
    ): kotlin.Pair<Long, Long> {
        var endMillis1 = endMillis
        var startMillis1 = startMillis
        // The end uses Calendar.roll, which changes only the given field and never carries into
        // larger fields; the start uses add, which carries. With a zero offset, the incoming millis
        // are returned untouched.
        if (endOffset != 0) {
            // For MONTH with endOffset 2 on a December date, the month becomes February and the
            // year stays the same.
            endCalendar.roll(field, endOffset)
            endMillis1 = endCalendar.timeInMillis
        }
        if (startOffset != 0) {
            // Both branches give -abs(startOffset), so 3 and -3 alike move the start back; MONTH
            // with 3 from a February date lands on November of the prior year.
            startCalendar.add(
                field, if (startOffset < 0)
                    -abs(startOffset) else -abs(startOffset)
            )
            startMillis1 = startCalendar.timeInMillis
        }
        return kotlin.Pair(endMillis1, startMillis1)
    }

    /**
     * Sizes the bitmap to the first child's full width and height, so content scrolled out of view
     * is included. The background, or white when there is none, is painted before the view draws
     * itself. The view must be laid out with a child, since a missing child or a zero dimension
     * makes this throw.
     */
    @JvmStatic fun captureScrollViewBitmap(view: NestedScrollView): Bitmap {
        // ARGB_8888 takes four bytes per pixel, so 1080 by 5000 content is about 21.6 MB.
        val bitmap = Bitmap.createBitmap(
            view.getChildAt(0).width,
            view.getChildAt(0).height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(android.graphics.Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    /**
     * Compares the current value, not the result, with the limits. With min 1, max 5 and step 1,
     * "3" goes to "4" or "2", "5" stays on increase, and "1" stays on decrease after onClose runs.
     * With max 5 and step 2, "4" becomes "6". value must parse as Int or toInt throws.
     */
    fun adjustNumericValue(
        value: String,
        increase: Boolean,
        data: QuantityChooser,
        onClose: () -> Unit
    ): String {
        val currentVal = value.toInt()
        val newText = if (increase) {
            if (currentVal < data.maxValue) currentVal + data.stepCount else currentVal
        } else
            if (currentVal > data.minValue) currentVal - data.stepCount else {
                onClose()
                currentVal
            }
        return newText.toString()
    }

    /**
     * Writes <fileName>.png into a cache subdirectory also named fileName, overwriting any earlier
     * copy, then offers it in a share chooser; a null bitmap does nothing. getUriForFile throws
     * unless the manifest declares a FileProvider with the authority package name plus ".provider"
     * and a path covering that directory. Starting the chooser from a non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    @JvmStatic fun saveAndShareBitmap(context: Context, bitmap: Bitmap?, fileName: String) {
        if (bitmap != null) {
            val cachePath = File(context.cacheDir, fileName)
            cachePath.mkdirs()
            val fileOutputStream = java.io.FileOutputStream(cachePath.toString() + "/" + fileName + ".png")
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            val cachePathNew = File(context.cacheDir, fileName)
            val newFile = File(cachePathNew, "$fileName.png")
            val contentUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                newFile
            )
            if (contentUri != null) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The read grant lets the receiving app open the content URI without storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(contentUri, context.contentResolver?.getType(contentUri))
                    putExtra(Intent.EXTRA_STREAM, contentUri)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
            }
        }
    }

    fun showTimePicker(
        activity: AppCompatActivity,
        time: kotlin.Pair<String, String>,
        listener: (Int, Int) -> Unit,
    ) = showTimePicker(activity.supportFragmentManager, time, listener)

    /** The same picker, shown in the given fragment manager. */
    fun showTimePicker(
        fragmentManager: FragmentManager,
        time: kotlin.Pair<String, String>,
        listener: (Int, Int) -> Unit,
    ) {
        // Both strings must parse as Int, e.g. ("09", "30") gives 9:30, or toInt throws; the hour
        // is on the 24-hour clock set below.
        val hrs = time.first.toInt()
        val mins = time.second.toInt()
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hrs)
            .setMinute(mins)
            .build()
        val newTimePickerConfirmListener = TimePickerConfirmListener(listener, picker)
        picker.addOnPositiveButtonClickListener(newTimePickerConfirmListener)
        picker.show(fragmentManager, "")
    }

    /**
     * Copies each UI model field unchanged and adds an aggregatorOrderId from
     * CryptoUtils.generateTransactionId(4), generated on each call; the model's transactionId
     * passes through separately.
     */
    fun buildTransferPayload(model: DmtTransferPayloadUiModel): DmtTransferCommonPayload {
        val tid = CryptoUtils.generateTransactionId(4)
        return with(model) {
            DmtTransferCommonPayload(
                mobileNumber = mobileNumber,
                beneMobileNumber = beneMobileNumber,
                maBeneficiariesId = maBeneficiariesId,
                transferMode = transferMode,
                sessionRQ = sessionRQ,
                maBankTypeId = maBankTypeId,
                transactionCharges = transactionCharges,
                transferList = transferList,
                amount = amount,
                uic = uic,
                transactionId = transactionId,
                aggregatorOrderId = tid,
            )
        }
    }

    /**
     * Changes night mode for this activity only, through its delegate; AppCompat recreates the
     * activity when the resulting mode differs from the current one.
     */
    fun applyThemeMode(activity: AppCompatActivity, theme: Theme) {
        when (theme) {
            Theme.LIGHT -> activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            Theme.DARK -> activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            Theme.SYSTEM -> activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            Theme.BATTERY_SAVER -> activity.delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
    }

    /**
     * Divides bytes by 1024 twice: 5,242,880 bytes gives 5.0, 1,500,000 gives about 1.43, and a
     * missing file gives 0.0.
     */
    fun fileSizeInMb(file: File) =
        (
            if (file.exists()) (file.length().toDouble())
            else
                0.0
            ) / 1024 / 1024

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
