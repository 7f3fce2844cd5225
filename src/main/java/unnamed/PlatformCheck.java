package unnamed;

/** Whether this runs on Android's VM, where Utf8Utils keeps off the Unsafe processor. */
public final class PlatformCheck {
    public static boolean isRestricted() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
