/*
 * Parcelable tile settings holding visibility, a tag and a z-index, written under field ids 1 to 3
 * inside a header.
 */
package maps.options;

import android.os.Parcel;
import android.os.Parcelable;

import lifecycle.ViewModelScopes;
import parcel.ParcelableBase;
import util.ComposeUtils;

public final class TileSettings extends ParcelableBase {
    public static final Parcelable.Creator<TileSettings> CREATOR = new TileSettingsCreator();
    public final String tag;
    public final boolean visible;
    public final int zIndex;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int begin = ComposeUtils.beginHeader(parcel, 20293);
        ComposeUtils.writeBoolean(parcel, 1, this.visible);
        ComposeUtils.writeString(parcel, 2, this.tag);
        // The stored zIndex is written, not the constructor argument it came from.
        ComposeUtils.writeInt(parcel, 3, this.zIndex);
        ComposeUtils.finishHeader(parcel, begin);
    }

    public TileSettings(boolean visible, String tag, int debugIndex) {
        this.visible = visible;
        this.tag = tag;
        // zIndex is ViewModelScopes.toIndex(debugIndex) minus one; for example, if toIndex returns
        // 3, then zIndex is 2.
        this.zIndex = ViewModelScopes.toIndex(debugIndex) - 1;
    }
}
