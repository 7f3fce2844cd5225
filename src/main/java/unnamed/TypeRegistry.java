/*
 * Keeps type-to-adapter maps for serialization settings. The constructor puts default String,
 * Boolean and Date adapters into deserializers and removes those types from serializers.
 * registerTypeAdapter does the reverse for a custom adapter, so after either path a type sits in
 * at most one of the two maps.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeRegistry implements AdapterConfig {
    public static final ObjectAdapter OBJECT_ADAPTER = new ObjectAdapter(0);
    public static final PrimitiveWriter BOOLEAN_ADAPTER = new PrimitiveWriter(1);
    public static final DateAdapter DATE_ADAPTER = new DateAdapter();

    public static final PrimitiveWriter STRING_ADAPTER = new PrimitiveWriter(0);

    public final HashMap deserializers = new HashMap();
    public final HashMap serializers = new HashMap();

    public final ObjectAdapter objectAdapter;

    public boolean serializeNulls;

    public TypeRegistry() {
        super();
        this.objectAdapter = TypeRegistry.OBJECT_ADAPTER;
        // Null values are not serialized unless serializeNulls is changed later.
        this.serializeNulls = false;
        deserializers.put(String.class, TypeRegistry.STRING_ADAPTER);
        serializers.remove(String.class);
        deserializers.put(Boolean.class, TypeRegistry.BOOLEAN_ADAPTER);
        serializers.remove(Boolean.class);
        deserializers.put(Date.class, TypeRegistry.DATE_ADAPTER);
        serializers.remove(Date.class);
    }

    /**
     * Registering the same type again replaces the earlier adapter. The registry returns itself so
     * calls can be chained.
     */
    public final AdapterConfig registerTypeAdapter(Class type, ValueAdapter adapter) {
        serializers.put(type, adapter);
        deserializers.remove(type);
        return this;
    }
}
