package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A generated lite message; fields read from the wire but not known to it stay in unknownFields. */
public abstract class ProtoMessage extends LiteMessage {
    public UnknownFields unknownFields;

    /** Calls a generated no-argument accessor, rethrowing what it throws unchecked. */
    public static Object invokeMethod(Method method, ProtoMessage message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }
}
