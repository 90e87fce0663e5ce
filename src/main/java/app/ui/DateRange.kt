package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/**
 * Allows the use of a custom date range in the date picker.
 */
internal class DateRange(private val start: Long, private val end: Long) : CalendarConstraints.DateValidator, Parcelable {
    class DateRangeCreator : Parcelable.Creator<DateRange> {
        override fun createFromParcel(parcel: Parcel): DateRange {
            // Reads start then end, the same order writeToParcel writes them. Swapping either read
            // breaks the round trip.
            return DateRange(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<DateRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange> = DateRangeCreator()
    }

    /**
     * Returns true if the given date is within the date range, false otherwise.
     */
    override fun isValid(date: Long): Boolean {
        // Both bounds are inclusive: with start 100 and end 200, 100 and 200 are valid but 201 is
        // not.
        return start <= date && end >= date
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(start)
        out.writeLong(end)
    }
}
