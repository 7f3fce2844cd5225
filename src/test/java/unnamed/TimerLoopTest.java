package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TimerLoopTest {
    @Test
    public void aStageCountsDownOneTickASecondToOne() {
        List<String> ticks = new CopyOnWriteArrayList<>();
        Job show = CoroutineUtils.launch(CoroutineScopeKt.MainScope(), null, null, (scope, cont) ->
                TimerTask.getTicks().collect((tick, c) -> {
                    ticks.add(tick.name + " " + tick.seconds);
                    return Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) cont), 3);
        shadowOf(Looper.getMainLooper()).idle();
        ticks.clear();
        CoroutineUtils.launch(CoroutineScopeKt.MainScope(), null, null, (scope, cont) ->
                new TimerLoop(new ResultHolder(3, "stage")).run((kotlin.coroutines.Continuation) cont), 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("stage 3"), ticks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("stage 3", "stage 2"), ticks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("stage 3", "stage 2", "stage 1"), ticks);
        show.cancel(null);
    }
}
