package com.evdatra.tv;

import static com.evdatra.tv.EnginesTest.HLS;
import static com.evdatra.tv.MainActivityTest.await;
import static com.evdatra.tv.EnginesTest.fetch;
import static com.evdatra.tv.EnginesTest.startProgram;
import static com.evdatra.tv.EnginesTest.uriOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evdatra.middleware.HlsProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.AliyunToken;
import standin.HlsProxyStandIn;
import standin.StandInServer;
import unnamed.HlsProxyLauncher;
import unnamed.PlayerViewModel2;

/** The local HLS proxy, started by the program when its config's proxyEng is true (native library: stand-in shadow). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = HlsProxyStandIn.class, instrumentedPackages = {"com.evdatra.middleware", "unnamed.HlsProxyLauncher"})
public class HlsProxyEngineTest {
    @After
    public void stop() {
        HlsProxy.INSTANCE.stopserver();
        StandInServer.stop();
    }

    @Test
    public void withProxyEngAProxiedChannelPlaysThroughTheLocalProxyWhichReportsItsProgress() throws Exception {
        startProgram("proxy");
        String uri = uriOf(AliyunToken.encode(HLS));
        // Only the scheme, host and port change; the origin's path /hls/ch2/index.m3u8 is kept.
        assertEquals("https://127.0.0.1:" + HlsProxyLauncher.INSTANCE.getHttpPort() + "/hls/ch2/index.m3u8", uri);
        assertEquals(fetch(HLS), fetch(uri));
        PlayerViewModel2 player = new PlayerViewModel2();
        // uiState holds a boxed value, so it is compared by equals. Any non-null (here 1) ends the
        // wait.
        assertNotNull("the proxy's progress never reached 100%", await(() -> Integer.valueOf(100).equals(player.uiState.getValue()) ? 1 : null));
    }
}
