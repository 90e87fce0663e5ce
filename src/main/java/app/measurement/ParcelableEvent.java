/*
 * Final-field event record holding two long times, an enabled flag, name, origin and source
 * strings, a Bundle of parameters and a locale string, made Parcelable for Android. The
 * constructor only stores its arguments. writeToParcel writes each field under a fixed numeric id
 * between a header opened and closed through compose.ComposeUtils, and CREATOR supplies the
 * reading side.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;

public final class ParcelableEvent extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelableEventCreator();
    public final long timestamp;
    public final long elapsedRealtime;
    public final boolean enabled;
    public final String name;
    public final String origin;
    public final String source;
    public final Bundle params;
    public final String locale;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the position returned here, so every field write must stay
        // between the two calls. Ids 1 to 8 tag the fields in declaration order.
        int i = compose.ComposeUtils.beginObjectHeader(parcel, 20293);
        compose.ComposeUtils.writeLong(parcel, 1, this.timestamp);
        compose.ComposeUtils.writeLong(parcel, 2, this.elapsedRealtime);
        compose.ComposeUtils.writeBoolean(parcel, 3, this.enabled);
        compose.ComposeUtils.writeString(parcel, 4, this.name);
        compose.ComposeUtils.writeString(parcel, 5, this.origin);
        compose.ComposeUtils.writeString(parcel, 6, this.source);
        compose.ComposeUtils.writeBundle(parcel, 7, this.params);
        compose.ComposeUtils.writeString(parcel, 8, this.locale);
        compose.ComposeUtils.finishObjectHeader(parcel, i);
    }

    public ParcelableEvent(long timestamp, long elapsedRealtime, boolean enabled, String name, String origin, String source, Bundle params, String locale) {
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
        this.enabled = enabled;
        this.name = name;
        this.origin = origin;
        this.source = source;
        this.params = params;
        this.locale = locale;
    }
}
