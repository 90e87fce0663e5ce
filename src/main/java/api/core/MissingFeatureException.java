/*
 * Unsupported-operation error naming the absent Feature. Its message is built on each getMessage
 * call as "Missing " plus the feature's text, because the superclass gets none.
 */
package api.core;

import maps.options.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        super();
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + feature;
    }
}
