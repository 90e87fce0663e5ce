/*
 * Rebuilds SessionOptions from a parcel. It reads a header that gives the end position, then loops
 * over tagged fields until the parcel position reaches that end. The low 16 bits of each tag
 * select one of fields 1 to 5, and unknown ids are skipped. The collected values then go to the
 * SessionOptions constructor, whose binder argument is unwrapped to a Context.
 */
package maps.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class SessionOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Absent fields keep these defaults, a null label and binder and false flags, so the
        // fields may arrive in any order or be missing.
        String label = null;
        IBinder binder = null;
        boolean enabled = false;
        boolean indoor = false;
        boolean lite = false;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The cast to char keeps only the low 16 bits as the field id, while the full int is
            // still passed to the readers; for example, a tag of 0x00080002 selects id 2.
            char id = (char) field;
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            if (id != 5) {
                                // Unknown ids are skipped using the full tag rather than failing
                                // the read.
                                ParcelReader.skipUnknownField(parcel, field);
                            } else {
                                lite = ParcelReader.readBoolean(parcel, field);
                            }
                        } else {
                            binder = ParcelReader.readIBinder(parcel, field);
                        }
                    } else {
                        indoor = ParcelReader.readBoolean(parcel, field);
                    }
                } else {
                    enabled = ParcelReader.readBoolean(parcel, field);
                }
            } else {
                label = ParcelReader.readString(parcel, field);
            }
        }
        // After the loop the position is checked against end, so a field that overran the header's
        // end is caught here before the object is built.
        ParcelReader.checkEnd(parcel, end);
        return new SessionOptions(label, enabled, indoor, binder, lite);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets the platform allocate typed arrays of SessionOptions; the elements start as null.
        return new SessionOptions[size];
    }
}
