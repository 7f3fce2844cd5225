/*
 * Output buffer with abstract start/stop hooks, a decode-only flag and a timeUs timestamp.
 */
package unnamed;

public abstract class TimedTask extends OutputBuffer {
    public abstract void start();

    public abstract void stop();

    public boolean decodeOnly;

    public long timeUs;
}
