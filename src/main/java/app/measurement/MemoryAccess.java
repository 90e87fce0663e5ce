/*
 * Gives access to the platform's libcore Memory class object, and holds a constant default value
 * of zero.
 */
package app.measurement;

import libcore.io.Memory;

public final class MemoryAccess {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class<?> getMemoryClass() {
        return Memory.class;
    }
}
