/*
 * Builder for DefaultMessage that starts from that type's default instance.
 */
package app.measurement;

import script.JsOperator;

public final class PropertyBuilder extends AbstractBuilder<DefaultMessage, PropertyBuilder> {
    public PropertyBuilder(JsOperator operator) {
        super(DefaultMessage.defaultInstance());
    }
}
