package unnamed;

import android.app.ActionBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Suspend bodies on one captured value; kind picks the body. */
public final class ResumableLambda extends SuspendLambda implements TwoArgFunction {
    public final Object target;
    public final int kind;
    public int label;

    public ResumableLambda(Object target, Continuation<?> completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        return new ResumableLambda(target, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((ResumableLambda) create(scope, (Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 6:
                // queues the report (a JSONObject) for the heartbeat upload
                if (label == 0) {
                    label = 1;
                    Object emitted = HeartInfoReporter.INSTANCE.getHeartBeatQueue().emit(target.toString(), this);
                    if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) return emitted;
                }
                return Unit.INSTANCE;
            case 9:
                // shows each countdown tick of the running start stage on the launcher's progress line
                if (label == 0) {
                    label = 1;
                    LauncherFragment fragment = (LauncherFragment) target;
                    FlowCollector<TimerTickEvent> show = (tick, cont) -> {
                        fragment.binding.subtitleView.setText(tick.name + " " + tick.seconds);
                        return Unit.INSTANCE;
                    };
                    Object collected = TimerTask.getTicks().collect(show, this);
                    if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) return collected;
                }
                return Unit.INSTANCE;
            case 10: {
                // shows the name of the channel that plays now on the action bar's title line
                String[] playing = AppContext.playingChannel;
                if (playing != null && playing.length > 1) {
                    TextView title = ((ActionBar) target).getCustomView().findViewById(com.jupitermedia.TvBoxIndependent.R.id.title_tvw);
                    if (title != null) {
                        title.setText(playing[1]);
                    }
                }
                return Unit.INSTANCE;
            }
            case 15:
                // the records list takes the focus, so the D-pad scrolls it
                ((MessageLogFragment) target).binding.recyclerView.requestFocus();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
