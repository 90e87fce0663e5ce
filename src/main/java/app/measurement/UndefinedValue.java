/*
 * Models the undefined value for JsValue. It converts to NaN as a number, to false as a boolean
 * and to "undefined" as a string. It has no key iterator, and copy returns the shared UNDEFINED
 * constant. invokeMethod always throws, and equality depends only on the type.
 */
package app.measurement;

import androidx.fragment.app.j0_2;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements JsValue {
    @Override
    public final Double asNumber() {
        Double nan = Double.NaN;
        return nan;
    }

    @Override
    public final Boolean asBoolean() {
        Boolean bl = Boolean.FALSE;
        return bl;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Iterator<JsValue> keyIterator() {
        // Returns null rather than an empty iterator, so callers must check for null before they
        // iterate.
        return null;
    }

    @Override
    public final JsValue copy() {
        // copy returns the shared UNDEFINED constant rather than this, so every copy is the same
        // object.
        JsValue jsValue = UNDEFINED;
        return jsValue;
    }

    @Override
    public final JsValue invokeMethod(String jsLabel, j0_2 context, List<JsValue> args) {
        String format = "Undefined has no function %s";
        Object[] formatArgs = new Object[]{jsLabel};
        // The message includes the requested label, for example "Undefined has no function foo"
        // for the label foo.
        throw new IllegalStateException(String.format(format, formatArgs));
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Equality depends only on the type, so any two UndefinedValue objects are equal even when
        // they are different objects.
        if (other == this) {
            result = true;
        } else {
            boolean sameType = other instanceof UndefinedValue;
            result = sameType;
        }
        return result;
    }
}
