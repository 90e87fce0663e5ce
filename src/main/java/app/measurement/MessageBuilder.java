/*
 * Builds MeasurementMessage values through chained setters for a key, a string value, a long value
 * and a double value. Each setter first copies the instance if needsCopy is set, then writes
 * through the matching MeasurementMessage static setter and returns this.
 */
package app.measurement;

import internal.JsOperator;

public final class MessageBuilder extends AbstractMessageBuilder<MeasurementMessage, MessageBuilder> {

    public MessageBuilder() {
        super(MeasurementMessage.getDefaultInstance());
    }

    /**
     * The marker argument is ignored, so this constructor starts from the same default instance as
     * the no-argument one.
     */
    public MessageBuilder(JsOperator marker) {
        super(MeasurementMessage.getDefaultInstance());
    }

    public final MessageBuilder setKey(String key) {
        // Clearing needsCopy after copying means later setters in the same chain write to the copy
        // already made instead of copying again.
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        MeasurementMessage message = (MeasurementMessage) this.instance;
        MeasurementMessage.setKey(message, key);
        return this;
    }

    public final MessageBuilder setValue(String value) {
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        MeasurementMessage message = (MeasurementMessage) this.instance;
        MeasurementMessage.setValue(message, value);
        return this;
    }

    public final MessageBuilder setLongValue(long value) {
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        MeasurementMessage message = (MeasurementMessage) this.instance;
        MeasurementMessage.setLongValue(message, value);
        return this;
    }

    public final MessageBuilder setDoubleValue(double value) {
        if (needsCopy) {
            copyInstance();
            needsCopy = false;
        }
        MeasurementMessage message = (MeasurementMessage) this.instance;
        MeasurementMessage.setDoubleValue(message, value);
        return this;
    }
}
