/*
 * Builds a composite message-info factory from two ordered slots: the generated factory first,
 * then a factory found by reflection. Any exception during the reflective lookup, the invoke or
 * the cast puts the shared DEFAULT_FACTORY in the second slot, so construction goes on either way.
 */
package app.measurement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class MessageInfoRegistry {
    public static final DefaultMessageInfoFactory DEFAULT_FACTORY = new DefaultMessageInfoFactory();
    public final CompositeMessageInfoFactory registry;

    public MessageInfoRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = GeneratedMessageInfoFactory.INSTANCE;
        MessageInfoFactory factory;

        // 尝试反射查找DescriptorMessageInfoFactory的getInstance方法，如果查找或调用失败，就用默认的那个,
        // 如果成功，invoke就会返回DescriptorMessageInfoFactory单例对象
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method getInstance = clazz.getDeclaredMethod("getInstance");
            // getInstance is called as a static method, so invoke is given a null receiver.
            MessageInfoFactory obj = (MessageInfoFactory) getInstance.invoke(null);
            factory = obj;
        } catch (Exception e) {
            factory = DEFAULT_FACTORY;
        }

        factories[1] = factory;
        // The composite receives the array in slot order, with the generated factory at index 0.
        CompositeMessageInfoFactory compositeMessageInfoFactory = new CompositeMessageInfoFactory(factories);
        Charset charset = CharsetHolder.CHARSET;
        this.registry = compositeMessageInfoFactory;
    }
}
