package unnamed;

/** The application could not initialize; the code goes into the LAUNCH_FAILED report. */
public final class LaunchException extends RuntimeException {
    private final int code;

    public LaunchException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
