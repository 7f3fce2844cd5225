package unnamed;

public abstract class TimedTask extends BaseTask {
    public abstract void start();

    public abstract void stop();

    /**
     * AudioDecoderAdapter sets decodeOnly to false for every output it decodes.
     */
    public boolean decodeOnly;

    public long timeUs;
}
