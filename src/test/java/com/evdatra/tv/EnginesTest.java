package com.evdatra.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evdatra.tv.MainActivityTest.await;
import static org.robolectric.Shadows.shadowOf;



import android.content.Context;

import com.zalmemex.engine.TVBusSwitcherDaemon;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.AliyunToken;
import standin.StandInServer;
import unnamed.HlsProxyManager;
import unnamed.SwitchersHolder;

/**
 * The P2P and HLS-proxy engines as MainActivity registers and awaits them, asked for URIs as the player asks.
 * Its own sandbox (graphics mode): SwitchersHolder keeps the engines of the first start for the process.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnginesTest {
    /**
     * The origin playlist that AliyunToken encodes. Without proxyEng it comes back unchanged; with
     * it, its path is served from the local proxy.
     */
    static final String HLS = "https://assets.example/hls/ch2/index.m3u8";

    @After
    public void stop() {
        // Every test that uses the server starts it, so stopping it here keeps one test's server
        // out of the next.
        StandInServer.stop();
    }

    /** Starts the program on a TV and runs it until the launcher has awaited both engines and opened the TV home. */
    static void startProgram(String configVariant) throws Exception {
        StandInServer.start();
        // The variant is set before the activity starts, so the config the launcher loads has it;
        // tests pass null or "proxy".
        StandInServer.set("basic_config", configVariant);
        MainActivity activity = MainActivityTest.start(true);
        // getNextStartedActivity turns non-null once the launcher has opened the home, which it
        // does only after awaiting both engines; await gives up after 60 s.
        assertNotNull("the launcher never went on", await(() -> shadowOf(activity).getNextStartedActivity()));
    }

    static String uriOf(String token) throws Exception {
        // The lambda is the suspend body, and cont is passed on as obtainMediaUri's continuation;
        // a null result means no URI, which the caller sees as null.
        Object uri = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> SwitchersHolder.INSTANCE.obtainMediaUri(token, 0, cont));
        return uri == null ? null : uri.toString();
    }

    static String fetch(String url) throws Exception {
        // try-with-resources closes the stream after the whole body is read as UTF-8.
        try (var in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aTokenDecodesUntilItsExpiryInSeconds() {
        // Expiry is given in epoch seconds, so the milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(HLS, HlsProxyManager.decodeUri(new HlsProxyManager(), AliyunToken.encode(HLS, now + 3600)).toString());
        // A token whose expiry is an hour past decodes to an empty URI, not to null.
        assertEquals("", HlsProxyManager.decodeUri(new HlsProxyManager(), AliyunToken.encode(HLS, now - 3600)).toString());
    }

    @Test
    public void aTvbusChannelTokenBecomesTheEnginesPlaylist() throws Exception {
        startProgram(null);
        String uri = uriOf("tvbus://stand-in-ch1");
        assertEquals("https://assets.example/hls/stand-in-ch1/index.m3u8", uri);
        assertTrue(fetch(uri).startsWith("#EXTM3U"));
    }

    @Test
    public void unknownOrAlteredTokensGetNoUriAndTheEnginesGoOn() throws Exception {
        startProgram(null);
        // An unknown channel gives null. The next call shows the engine still answers for a known
        // one afterwards.
        assertNull(uriOf("tvbus://no-such-channel"));
        assertEquals("https://assets.example/hls/stand-in-ch1/index.m3u8", uriOf("tvbus://stand-in-ch1"));
        String token = AliyunToken.encode(HLS);
        assertEquals("without proxyEng the origin is played", HLS, uriOf(token));
        // Character 60 is flipped between 'A' and 'B', so it always differs from the original. The
        // token must be longer than 61 characters or substring throws.
        String altered = token.substring(0, 60) + (token.charAt(60) == 'A' ? 'B' : 'A') + token.substring(61);
        // Any change to the token makes it decode to an empty URI.
        assertEquals("", HlsProxyManager.decodeUri(new HlsProxyManager(), altered).toString());
    }

    @Test
    public void aSecondBootStartsNoSecondCoreAndTheCoreLoopEndsWithItsScope() throws Exception {
        TVBusSwitcherDaemon daemon = new TVBusSwitcherDaemon();
        Job job = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job);
        Context context = RuntimeEnvironment.getApplication();
        // Both boots share the scope, whose parent is job. The second boot must add no child to
        // job.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> daemon.boot(context, scope, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> daemon.boot(context, scope, c));
        assertEquals("one core loop for two boots", 1, SequencesKt.count(job.getChildren()));
        // Waits until the core reports itself active, before quitting it.
        assertNotNull(await(() -> daemon.isDaemonActive() ? true : null));
        // once the core has quit, its run() returns at once; the loop must still end with the scope
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> daemon.quit(c));
        // withTimeoutOrNull gives null if cancelAndJoin has not finished within 5000 ms.
        // cancelAndJoin itself returns Unit, so a non-null result means the loop ended in time.
        assertNotNull("the core loop outlived its scope", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> TimeoutKt.withTimeoutOrNull(5000, (s2, c2) -> JobKt.cancelAndJoin(job, c2), c)));
    }
}
