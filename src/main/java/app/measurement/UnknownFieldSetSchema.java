/*
 * Connects generic message code to UnknownFieldSet, the store of unrecognized fields kept in
 * ProtoMessage.unknownFields. Callers fetch or replace a message's set through this schema, append
 * tagged values to it, combine two sets into a new one, and freeze the set once the message is
 * built. Sizes come either from the set's own serialization or from a group-item layout that is
 * computed and cached here.
 */
package app.measurement;

import java.util.Arrays;

public final class UnknownFieldSetSchema extends UnknownFieldSchema {
    @Override
    public final void addVarint(Object unknown, int number, long value) {
        // The tag is the field number shifted left three bits, leaving wire type 0 (varint) in the
        // low bits; for field 5 the tag is 40.
        Long boxedValue = value;
        ((UnknownFieldSet) unknown).storeField(number << 3, boxedValue);
    }

    @Override
    public final Object getFields(Object message) {
        return ((ProtoMessage) message).unknownFields;
    }

    // Encoded size with every field written as a tagged group item; cached after the first call.
    @Override
    public final int getLength(Object unknown) {
        UnknownFieldSet fieldSet = (UnknownFieldSet) unknown;
        int size = fieldSet.memoizedSize;
        if (size == -1) {
            size = 0;
            for (int i = 0; i < fieldSet.count; i++) {
                int tag = fieldSet.tags[i];
                ByteSequence bytes = (ByteSequence) fieldSet.values[i];
                int itemTagSize = OutputEncoder.computeVarintSize(8);
                int length = bytes.size();
                int numberTagSize = OutputEncoder.computeVarintSize(16);
                // tag >>> 3 recovers the field number. The fixed tags 8, 16 and 24 cost one byte
                // each, and 8 is counted twice for the group start and end. For field 5 with 3
                // bytes, the header is 1 + 1 + 2 = 4, and the item adds 1 + 3 + 1 + 4 = 9.
                int headerSize = OutputEncoder.computeVarintSize(tag >>> 3) + numberTagSize + (itemTagSize + itemTagSize);
                int valueTagSize = OutputEncoder.computeVarintSize(24);
                size += OutputEncoder.computeVarintSize(length) + length + valueTagSize + headerSize;
            }
            fieldSet.memoizedSize = size;
        }
        return size;
    }

    @Override
    public final int getSerializedSize(Object unknown) {
        return ((UnknownFieldSet) unknown).getSerializedSize();
    }

    @Override
    public final Object merge(Object unknown, Object extraUnknown) {
        UnknownFieldSet defaultInstance = UnknownFieldSet.EMPTY;
        UnknownFieldSet extra = (UnknownFieldSet) extraUnknown;
        // An empty extra set returns the original unchanged, with no copy made.
        if (extra.equals(defaultInstance)) {
            return unknown;
        }
        UnknownFieldSet field = (UnknownFieldSet) unknown;
        // Concatenates tags and values into fresh arrays, this set first; for example, 2 + 3
        // entries give a new set of 5 with the extra entries at indices 2 to 4. Neither input set
        // is modified.
        int size = field.count + extra.count;
        int[] tags = Arrays.copyOf(field.tags, size);
        System.arraycopy(extra.tags, 0, tags, field.count, extra.count);
        Object[] objects = Arrays.copyOf(field.values, size);
        System.arraycopy(extra.values, 0, objects, field.count, extra.count);
        return new UnknownFieldSet(size, tags, objects, true);
    }

    @Override
    public final Object newInstance() {
        return UnknownFieldSet.create();
    }

    @Override
    public final void setFields(Object message, Object fields) {
        UnknownFieldSet unknownFields = (UnknownFieldSet) fields;
        ((ProtoMessage) message).unknownFields = unknownFields;
    }

    @Override
    public final void markImmutable(Object message) {
        ((ProtoMessage) message).unknownFields.mutable = false;
    }

    @Override
    public final void writeTo(Object unknown, Writer writer) {
        ((UnknownFieldSet) unknown).writeTo(writer);
    }
}
