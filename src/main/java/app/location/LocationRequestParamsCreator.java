/*
 * Parcelable creator that rebuilds a LocationRequestParams from a field-tagged parcel. It reads
 * the end offset, then loops over field headers, dispatching each on its low 16 bits and skipping
 * unknown ids. Finally it checks the position against the end and builds the object from the
 * collected values.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import common.ClientEntry;

import java.util.List;

import parcel.ParcelReader;

public final class LocationRequestParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        // These defaults stay when a field is absent: the default client list, a null request and
        // null strings, and false flags.
        List list = LocationRequestParams.DEFAULT_CLIENTS;
        LocationRequest locationRequest = null;
        String firstString = null;
        String secondString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00040007 goes
            // to case 7; fields may arrive in any order, and a repeated id overwrites the earlier
            // value.
            switch ((char) readHeader) {
                case 1:
                    locationRequest = ParcelReader.readParcelable(parcel, readHeader, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = ParcelReader.readTypedList(parcel, readHeader, ClientEntry.CREATOR);
                    break;
                case 6:
                    firstString = ParcelReader.readString(parcel, readHeader);
                    break;
                case 7:
                    firstFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case '\b':
                    secondFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case '\t':
                    thirdFlag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case '\n':
                    secondString = ParcelReader.readString(parcel, readHeader);
                    break;
                default:
                    // Ids without a case, such as 2, 3 and 4, are skipped so the loop can continue
                    // past them.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new LocationRequestParams(locationRequest, list, firstString, firstFlag, secondFlag, thirdFlag, secondString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestParams[size];
    }
}
