/*
 * Presents one MediaClock that answers either from a standalone clock built on the given Clock or
 * from a clock supplied by a renderer. attachRenderer keeps the first renderer whose getMediaClock
 * is non-null and pushes the standalone clock's playback settings into that clock. A second,
 * different renderer clock raises a PlaybackError. Playback settings are read from the renderer
 * clock when one is held, and writes go to both clocks. Position and ended state follow
 * useStandalone, which the constructor sets to true.
 */
package unnamed;

public final class MediaClockRouter implements MediaClock {

    public final ClockOwner owner;
    public final StandaloneClock standaloneClock;
    public boolean useStandalone;
    public MediaClock mediaClock;
    public Renderer renderer;
    public boolean mediaClockEnabled;

    public MediaClockRouter(ClockOwner owner, Clock clock) {
        this.owner = owner;
        this.standaloneClock = new StandaloneClock(clock);
        this.useStandalone = true;
    }

    @Override
    public final boolean isEnded() {
        if (this.useStandalone) {
            // getClass here serves only as a null check; in standalone mode the clock is never
            // reported as ended.
            this.standaloneClock.getClass();
            return false;
        } else {
            MediaClock mediaClock = this.mediaClock;
            mediaClock.getClass();
            return mediaClock.isEnded();
        }
    }

    public final void attachRenderer(Renderer renderer) {
        try {
            MediaClock rendererClock = renderer.getMediaClock();
            if (rendererClock != null) {
                MediaClock mediaClock = this.mediaClock;
                if (rendererClock != mediaClock) {
                    if (mediaClock != null) {
                        // Only one renderer clock may be held at a time. Attaching the same clock
                        // again is a no-op, but a different clock arriving while one is held is
                        // rejected.
                        throw new PlaybackError(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
                    }
                    this.mediaClock = rendererClock;
                    this.renderer = renderer;
                    PlaybackSettings playbackSettings = this.standaloneClock.playbackSettings;
                    ((RendererMediaClock) rendererClock).setPlaybackParameters(playbackSettings);
                }
            }
        } catch (Throwable thrown) {
            // Whatever was thrown is rethrown unchanged, without being wrapped in another
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final PlaybackSettings getPlaybackParameters() {
        MediaClock mediaClock = this.mediaClock;
        return mediaClock != null ? mediaClock.getPlaybackParameters() : this.standaloneClock.playbackSettings;
    }

    @Override
    public final void setPlaybackParameters(PlaybackSettings playbackSettings) {
        MediaClock mediaClock = this.mediaClock;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackSettings);
            // The settings are read back from the renderer clock, so the standalone copy stores
            // what that clock actually kept, which may differ from the values requested.
            playbackSettings = this.mediaClock.getPlaybackParameters();
        }

        this.standaloneClock.setPlaybackParameters(playbackSettings);
    }

    @Override
    public final long getPositionUs() {
        if (this.useStandalone) {
            return this.standaloneClock.getPositionUs();
        } else {
            MediaClock mediaClock = this.mediaClock;
            mediaClock.getClass();
            return mediaClock.getPositionUs();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // declared RuntimeException return is never reached, because the method always throws.
        throw (T)t;
    }
}
