/*
 * Holds a map from string keys to inner string-to-string maps, stored as given.
 */
package app.measurement;

import java.util.Map;

public final class NestedStringMap {

    public final Map<String, Map<String, String>> values;

    public NestedStringMap(Map<String, Map<String, String>> values) {
        this.values = values;
    }
}
