/*
 * Property reference bound to a receiver, whose invoke returns the simple name of the receiver's
 * class. Because reflectionUnsupported is false, getReflected stores and returns this object when
 * no reflected form is set. equals compares owner, name, signature and receiver.
 */
package unnamed;

public final class PropertyReference extends ReferenceBase implements Action, ReflectedProperty {
    public final boolean reflectionUnsupported;

    public PropertyReference(Object receiver) {
        // Passes the owner class, the property name and its JVM signature to the base.
        super(receiver, ViewModelScopes.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", true);
        this.reflectionUnsupported = false;
    }

    @Override
    public final Object invoke() {
        return this.receiver.getClass().getSimpleName();
    }

    public final ReflectedProperty getReflected() {
        if(this.reflectionUnsupported) {
            return this;
        }
        ReflectedProperty reflected = this.reflected;
        // The first call caches this object as its own reflected form.
        if(reflected == null) {
            this.reflected = this;
            return this;
        }
        return reflected;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(o instanceof PropertyReference) {
            ReferenceBase other = (PropertyReference)o;
            return this.getOwner().equals(other.getOwner()) && this.name.equals(other.name) && this.signature.equals(other.signature) && this.receiver.equals(other.receiver);
        }
        if(o instanceof PropertyReference) {
            return o.equals(this.getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash, which stays consistent with equals because equal
        // references share owner, name and signature.
        return this.signature.hashCode() + FragmentUtils.combineHash(this.getOwner().hashCode() * 0x1F, 0x1F, this.name);
    }

    @Override
    public final String toString() {
        ReflectedProperty reflected = this.getReflected();
        if(reflected != this) {
            return reflected.toString();
        }
        // Used when the reflected form is this object itself, giving "property " plus the name and
        // a note that Kotlin reflection is not available.
        return FragmentUtils.appendAndBuild(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
