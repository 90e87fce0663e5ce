/*
 * Rebuilds a Scope from a parcel. It reads the header to find where the object ends, walks the
 * field headers up to that point, keeps field 1 as the version and field 2 as the URI, skips the
 * rest, and then closes the header.
 */
package api.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    public ScopeCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String scopeUri = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which the switch uses as the
            // field id. Fields that never appear leave version 0 and the URI null.
            switch (((char) header)) {
                case (char) 1:
                    version = ParcelReader.readInt(parcel, header);
                    continue;
                case (char) 2:
                    scopeUri = ParcelReader.readString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
