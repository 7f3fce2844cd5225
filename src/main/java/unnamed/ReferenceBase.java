package unnamed;

import kotlin.jvm.internal.Reflection;

/** A callable reference: its owner, name and JVM signature, bound to a receiver. */
public abstract class ReferenceBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public ReflectedProperty reflected;

    public ReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /** The Kotlin package (top-level declaration) or class the referenced member belongs to. */
    public Object getOwner() {
        return isTopLevel ? Reflection.getOrCreateKotlinPackage(owner) : Reflection.getOrCreateKotlinClass(owner);
    }
}
