/*
 * Shared verifier that accepts an int exactly when zzep.e returns a non-null value for it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzep;

public final class ProtoEnumVerifier implements EnumVerifier {
    public static final ProtoEnumVerifier INSTANCE = new ProtoEnumVerifier();

    @Override
    public final boolean isKnownValue(int i) {
        return zzep.e(i) != null;
    }
}
