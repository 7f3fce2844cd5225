// Stand-in for the TVBus engine SDK's TVCore (native, not available here): only the members
// TVBusSwitcherDaemon calls. A token tvbus://<channel> is prepared as the stand-in server's
// playlist https://assets.example/hls/<channel>/index.m3u8 when that server serves it; any other token
// ends in onStop with an errno (the server's HTTP status, or -1).
package com.zalmemex.engine;

import android.content.Context;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

public class TVCore {
    public interface TVListener {
        void onInited(String msg);
        void onStart(String msg);
        void onPrepared(String msg);
        void onInfo(String msg);
        void onStop(String msg);
        void onQuit(String msg);
    }

    private static final String SCHEME = "tvbus://";
    private final CountDownLatch quit = new CountDownLatch(1);
    private TVListener listener;

    public void setTVListener(TVListener listener) {
        this.listener = listener;
    }

    public void open(Context context) {
        listener.onInited("{\"tvcore\":0}");
    }

    /** The engine loop: blocks until quit. */
    public void run() throws InterruptedException {
        quit.await();
    }

    public void start(String token) {
        String channel = token.startsWith(SCHEME) ? token.substring(SCHEME.length()) : "";
        String hls = "https://assets.example/hls/" + channel + "/index.m3u8";
        int status = -1;
        try {
            if (!channel.isEmpty() && !channel.contains("/")) status = ((HttpURLConnection) new URL(hls).openConnection()).getResponseCode();
        } catch (java.io.IOException e) {
            status = -1;
        }
        if (status != 200) {
            listener.onStop("{\"errno\":\"" + status + "\"}");
            return;
        }
        listener.onStart("{\"address\":\"assets.example\"}");
        listener.onPrepared("{\"hls\":\"" + hls + "\"}");
    }

    public void stop() {
        listener.onStop("{\"errno\":\"0\"}");
    }

    public void quit() {
        listener.onQuit("{\"errno\":\"0\"}");
        quit.countDown();
    }
}
