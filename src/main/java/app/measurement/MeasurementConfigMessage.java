/*
 * Holds a measurement configuration message: an int revision with a presence bit, two booleans,
 * and repeated lists of MeasurementAnnotation and MeasurementMetadata. The readers hand back the
 * stored lists themselves. The static setEvent and setAttribute replace an element after making
 * sure the list is modifiable. One default instance is created and registered with ProtoMessage
 * when the class loads, and invokeOperation gives the message runtime that default, new instances,
 * builders and the schema info built from it.
 */
package app.measurement;

import java.util.List;

public final class MeasurementConfigMessage extends ProtoMessage<MeasurementConfigMessage, MeasurementConfigBuilder> implements MessageOrBuilder {
    private static final MeasurementConfigMessage DEFAULT_INSTANCE;
    /**
     * hasRevision reads only bit 0 (mask 1) of this word, so its answer does not depend on the
     * value held in revision_.
     */
    private int bitField0_;
    private int revision_;
    private boolean flag_;
    private boolean flag2_;
    /**
     * Both repeated fields start out as the shared ArrayFieldList.EMPTY. The setters swap in a
     * mutable copy whenever isModifiable returns false, so that shared list is not written.
     */
    private FieldList<MeasurementAnnotation> event_ = (FieldList<MeasurementAnnotation>) (FieldList) ArrayFieldList.EMPTY;
    private FieldList<MeasurementMetadata> attribute_ = (FieldList<MeasurementMetadata>) (FieldList) ArrayFieldList.EMPTY;

    public final boolean hasRevision() {
        return (bitField0_ & 1) != 0;
    }

    public final int getRevision() {
        return revision_;
    }

    /**
     * Returns the field list object itself, so callers see later replacements made through
     * setEvent on the same list.
     */
    public final List<MeasurementAnnotation> getEventList() {
        FieldList<MeasurementAnnotation> list = event_;
        return list;
    }

    public final int getEventCount() {
        FieldList<MeasurementAnnotation> list = event_;
        int size = list.size();
        return size;
    }

    /**
     * The index is not checked here, so the FieldList's get decides what happens for an
     * out-of-range index.
     */
    public final MeasurementAnnotation getEvent(int index) {
        FieldList<MeasurementAnnotation> list = event_;
        Object obj = list.get(index);
        MeasurementAnnotation annotation = (MeasurementAnnotation) obj;
        return annotation;
    }

    public final List<MeasurementMetadata> getAttributeList() {
        FieldList<MeasurementMetadata> list = attribute_;
        return list;
    }

    public final int getAttributeCount() {
        FieldList<MeasurementMetadata> list = attribute_;
        int size = list.size();
        return size;
    }

    public final MeasurementMetadata getAttribute(int index) {
        FieldList<MeasurementMetadata> list = attribute_;
        Object obj = list.get(index);
        MeasurementMetadata metadata = (MeasurementMetadata) obj;
        return metadata;
    }

    /**
     * Copy-on-write: an unmodifiable list is first replaced by ProtoMessage.mutableCopy, and then
     * set replaces one existing element. The index must therefore be below getEventCount, because
     * this path cannot append.
     */
    public static void setEvent(MeasurementConfigMessage message, int index, MeasurementAnnotation annotation) {
        MeasurementAnnotation annotation2 = annotation;
        FieldList annotationFieldList = message.event_;
        boolean result = annotationFieldList.isModifiable();
        if (!result) {
            FieldList annotationFieldList2 = message.event_;
            FieldList annotation3 = ProtoMessage.mutableCopy(annotationFieldList2);
            message.event_ = annotation3;
        }
        FieldList annotationFieldList3 = message.event_;
        annotationFieldList3.set(index, annotation2);
    }

    /**
     * Uses the same copy-then-set steps as setEvent, applied to the metadata list, so the index
     * must be below getAttributeCount.
     */
    public static void setAttribute(MeasurementConfigMessage message, int index, MeasurementMetadata metadata) {
        MeasurementMetadata metadata2 = metadata;
        FieldList metadataFieldList = message.attribute_;
        boolean result = metadataFieldList.isModifiable();
        if (!result) {
            FieldList metadataFieldList2 = message.attribute_;
            FieldList metadata3 = ProtoMessage.mutableCopy(metadataFieldList2);
            message.attribute_ = metadata3;
        }
        FieldList metadataFieldList3 = message.attribute_;
        metadataFieldList3.set(index, metadata2);
    }

    public static MeasurementConfigMessage getDefaultInstance() {
        MeasurementConfigMessage measurementConfigMessage = DEFAULT_INSTANCE;
        return measurementConfigMessage;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registerDefault runs, so the registered object and
        // the value returned by getDefaultInstance are the same non-null instance.
        MeasurementConfigMessage measurementConfigMessage = new MeasurementConfigMessage();
        DEFAULT_INSTANCE = measurementConfigMessage;
        Class<MeasurementConfigMessage> clazz = MeasurementConfigMessage.class;
        MeasurementConfigMessage messageDefault = DEFAULT_INSTANCE;
        ProtoMessage.registerDefault(clazz, messageDefault);
    }

    // Answers the message runtime's numbered operation requests.
    @Override
    public final Object invokeOperation(int operation) {
        Object result;
        // Case 1 returns byte 1. Case 3 builds a RawMessageInfo from the default instance, an info
        // string and an object array. Cases 4, 5 and 6 return a new message, a new builder and the
        // shared default. Any other code returns null.
        switch (operation) {
            case 1:
                byte initialized = 1;
                result = initialized;
                break;
            case 3:
                // The two Class entries give the element types of the annotation and metadata
                // lists.
                Object[] objectArray = new Object[]{"", "", "", MeasurementAnnotation.class, "", MeasurementMetadata.class, "", ""};
                MeasurementConfigMessage messageDefault = DEFAULT_INSTANCE;
                String info = "";
                RawMessageInfo info1 = new RawMessageInfo(messageDefault, info, objectArray);
                result = info1;
                break;
            case 4:
                MeasurementConfigMessage measurementConfigMessage = new MeasurementConfigMessage();
                result = measurementConfigMessage;
                break;
            case 5:
                MeasurementConfigBuilder builder = new MeasurementConfigBuilder(null);
                result = builder;
                break;
            case 6:
                MeasurementConfigMessage defaultInstance = DEFAULT_INSTANCE;
                result = defaultInstance;
                break;
            default:
                result = null;
        }

        return result;
    }
}
