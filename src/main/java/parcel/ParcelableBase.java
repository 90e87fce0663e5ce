/*
 * Parcelable base that always reports zero from describeContents, meaning no file descriptors.
 */
package parcel;

public abstract class ParcelableBase implements android.os.Parcelable {

    @Override
    final public int describeContents() {
        return 0;
    }

}
