/*
 * Declares native methods, reached through one shared instance, that start and stop a server and
 * read a progress value.
 */
package com.evdatra.middleware;

public final class HlsProxy {
    public static final HlsProxy INSTANCE = new HlsProxy();
    public volatile boolean serverRunning;

    public final native int getNetworkOptimizationProgress();

    public final native void notice();

    public final native int startserver(String script, int port, int level, String d3, String tid, String cas);

    public final native int stopserver();
}
