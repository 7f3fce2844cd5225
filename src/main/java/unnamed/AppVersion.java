/*
 * Holds a four-part version number (major, minor, patch, build). The string constructor sets kind
 * to 0 and the int constructor sets kind to 1, and toString formats only kind 0 as dotted text.
 */
package unnamed;

public final class AppVersion {
    public final int kind;
    public final int major;
    public final int minor;
    public final int patch;
    public final int build;

    public AppVersion(String versionStr) {
        this.kind = 0;
        String[] parts = versionStr.split("\\.");
        this.major = Integer.parseInt(parts[0]);
        this.minor = Integer.parseInt(parts[1]);
        this.patch = Integer.parseInt(parts[2]);
        this.build = Integer.parseInt(parts[3]);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.major + "." + this.minor + "." + this.patch + "." + this.build;
            default:
                // Kind 1 values, built from ints, fall through to Object's default text.
                return super.toString();
        }
    }

    public AppVersion(int major, int minor, int patch, int build) {
        this.kind = 1;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }
}
