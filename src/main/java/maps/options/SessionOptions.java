/*
 * Parcelable option set carrying a label, three flags and a Context. writeToParcel lays the fields
 * out under ids 1 to 5 inside a header, and SessionOptionsCreator reads the same ids back and
 * calls the constructor. The Context travels as a binder wrapping it.
 */
package maps.options;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import util.ComposeUtils;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

public final class SessionOptions extends ParcelableBase {
    public static final Parcelable.Creator<SessionOptions> CREATOR = new SessionOptionsCreator();
    public final String label;
    public final boolean enabled;
    public final boolean indoor;
    public final Context context;
    public final boolean lite;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start position that finishHeader needs, so every field write has
        // to come between these two calls.
        int begin = ComposeUtils.beginHeader(parcel, 20293);
        ComposeUtils.writeString(parcel, 1, this.label);
        ComposeUtils.writeBoolean(parcel, 2, this.enabled);
        ComposeUtils.writeBoolean(parcel, 3, this.indoor);
        Context context = this.context;
        // A Context cannot be parcelled directly, so it is wrapped in an ObjectWrapper and sent as
        // a binder under id 4.
        ComposeUtils.writeBinder(parcel, 4, new ObjectWrapper<>(context));
        ComposeUtils.writeBoolean(parcel, 5, this.lite);
        ComposeUtils.finishHeader(parcel, begin);
    }

    /**
     * obj must be a binder that wraps a Context, because the unwrapped object is cast to Context.
     * Field order here differs from the parcel ids only in naming; the ids are 1 label, 2 enabled,
     * 3 indoor, 4 binder, 5 lite.
     */
    public SessionOptions(String label, boolean enabled, boolean indoor, IBinder obj, boolean lite) {
        this.label = label;
        this.enabled = enabled;
        this.indoor = indoor;
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(obj));
        this.lite = lite;
    }
}
