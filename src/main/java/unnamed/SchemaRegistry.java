package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Gives the merge schema of a message class. */
public final class SchemaRegistry {
    public static final SchemaRegistry registry = new SchemaRegistry();

    public Schema schemaFor(Class messageClass) {
        return new Schema(messageClass);
    }

    /** Merges messages of one class field by field. */
    public static final class Schema {
        private final Class messageClass;

        Schema(Class messageClass) {
            this.messageClass = messageClass;
        }

        /** Copies every field that is set in source (not null, zero or false) into target. */
        public void mergeFrom(LiteMessage target, LiteMessage source) {
            try {
                for (Class type = messageClass; type != LiteMessage.class; type = type.getSuperclass()) {
                    for (Field field : type.getDeclaredFields()) {
                        if (Modifier.isStatic(field.getModifiers())) {
                            continue;
                        }
                        field.setAccessible(true);
                        Object value = field.get(source);
                        Object unset = field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null;
                        if (value != null && !value.equals(unset)) {
                            field.set(target, value);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
