/*
 * Rebuilds a Status from a parcel. It reads the header for the end position, then decodes field by
 * field: 1 code, 2 message, 3 PendingIntent, 4 ConnectionResult, 1000 version; any other id is
 * skipped. Fields may arrive in any order, and any may be absent.
 */
package api.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import maps.options.ConnectionResult;

import parcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    public StatusCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // These defaults hold for absent fields, so an empty object yields a Status with code 0,
        // version 0 and no message, intent or result.
        ConnectionResult connectionResult = null;
        PendingIntent pendingIntent = null;
        String statusMessage = null;
        int statusCode = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field, so any header whose low bits
            // equal 1000 is read as the version.
            switch ((char) header) {
                case (char) 1:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case (char) 2:
                    statusMessage = ParcelReader.readString(parcel, header);
                    break;
                case (char) 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case (char) 4:
                    connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case (char) 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, not rejected, so objects with extra fields still
                    // decode.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Argument order differs from the field ids: version comes first, then code, message,
        // intent and result.
        return new Status(version, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
