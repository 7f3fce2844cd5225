/*
 * Runs one of several coroutine bodies as a state machine: invoke creates a fresh copy bound to
 * the caller's continuation and starts it, and invokeSuspend dispatches on kind. label records how
 * far a body got. A step that gets COROUTINE_SUSPENDED returns it; when the coroutine resumes,
 * invokeSuspend is called again with that step's value as result, and the raised label skips the
 * steps already done. Every copy created holds the same receiver and argument references.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.evdatra.networktester.ui.DeviceContentLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/** Suspend bodies on one or two captured values; kind picks the body. */
public final class CoroutineBlock extends SuspendLambda implements TwoArgFunction {
    public final Object receiver;
    public final Object argument;
    public final int kind;
    public int label;

    /**
     * Arity 2 matches invoke's scope and continuation arguments.
     */
    public CoroutineBlock(Object receiver, Object argument, Continuation<?> completion, int kind, boolean unused) {
        super(2, completion);
        this.receiver = receiver;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * For bodies that need only the receiver; argument stays null.
     */
    public CoroutineBlock(Object receiver, Continuation<?> completion, int kind) {
        this(receiver, null, completion, kind, false);
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        // A new instance per run, so each run starts with label 0 while keeping kind and the
        // captured values.
        return new CoroutineBlock(receiver, argument, completion, kind, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        // Passes Unit as the first result, since a body that has just started has no earlier step
        // value.
        return ((CoroutineBlock) create(scope, (Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invokeSuspend(Object result) {
        // A failed step's result is rethrown here before any body runs, so a failed withContext or
        // collect ends the coroutine with that exception.
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 0:
                // retries the player on each sick signal the switchers send while the fragment runs
                if (label == 0) {
                    // Set before the call so that, on resumption, the collect is not started a
                    // second time.
                    label = 1;
                    PlayUriFragment fragment = (PlayUriFragment) receiver;
                    FlowCollector<Object> onSick = (event, cont) -> {
                        fragment.handleTvbusSick();
                        return Unit.INSTANCE;
                    };
                    // Passes this block as the continuation, so the collect's completion resumes
                    // here with label 1.
                    Object collected = FlowCallsKt.collect(SwitchersHolder.INSTANCE.getEventFlow(), onSick, this);
                    if (collected == CoroutineSingletons.COROUTINE_SUSPENDED) return collected;
                }
                return Unit.INSTANCE;
            case 2:
                // plays the channel the skip landed on
                ((ProgramMenuViewModel) ((AbstractPlayerControllerFragment) receiver).playbackViewModel.getValue()).play((PlayingState) argument);
                return Unit.INSTANCE;
            case 5:
                // shows the new notifications over the home screen
                new NotificationsDialog((HomeActivity) receiver, (java.util.List<MenuLink>) argument).show();
                return Unit.INSTANCE;
            case 15:
                // asks mobile_entry.php what the phone shows and publishes the answer's mode
                if (label == 0) {
                    label = 1;
                    // StartupCoroutine variant 16 runs on the IO dispatcher; its value becomes
                    // result, either returned directly or passed in on resumption.
                    result = CoroutineUtils.withContext(Dispatchers.getIO(), new StartupCoroutine(2, null, 16), this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                }
                ((LaunchingViewModel) receiver).state.setValue(result);
                return Unit.INSTANCE;
            case 16:
                // opens the exit screen, then hands it the entries of its buttons
                if (label == 0) {
                    label = 1;
                    // showDialog may suspend; the ExitFragment it yields, directly or on
                    // resumption, is the one whose _requestCode receives the argument.
                    result = ExitFragment.Companion.showDialog((HomeActivity) receiver, this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                }
                ((ExitFragment) result)._requestCode.setValue(argument);
                return Unit.INSTANCE;
            case 7:
                // reads the default gateway off the main thread, then adds its row on the main thread
                if (label == 0) {
                    label = 1;
                    result = CoroutineUtils.withContext(Dispatchers.getIO(), (Function2) (scope, cont) -> NetworkInfo.getGatewayAddress(), this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                }
                // With label 1, whether reached by falling through or by resuming, result holds
                // the gateway string, which goes with the layout to BackgroundSuspendLambda
                // variant 3 on the main dispatcher.
                if (label == 1) {
                    label = 2;
                    // After this resumes, label is 2, so both steps are skipped and the body
                    // returns Unit.
                    Object added = CoroutineUtils.withContext(Dispatchers.getMain(), new BackgroundSuspendLambda((DeviceContentLayout) argument, (String) result, null, 3), this);
                    if (added == CoroutineSingletons.COROUTINE_SUSPENDED) return added;
                }
                return Unit.INSTANCE;
            case 19:
                // fills the menu once it is downloaded
                ProgramMenuFragment.startCollecting((ProgramMenuFragment) receiver);
                // startCollecting takes no continuation, so this body finishes in one step without
                // suspending.
                return Unit.INSTANCE;
            case 21:
                // loads the maintenance message's QR code off the main thread, then shows it on the error screen
                if (label == 0) {
                    label = 1;
                    String qrCodeUrl = ((ServerMessageStatus) argument).qrCodeUrl;
                    // A message without a QR code URL ends here with no IO work.
                    if (qrCodeUrl == null) return Unit.INSTANCE;
                    result = CoroutineUtils.withContext(Dispatchers.getIO(), (Function2) (scope, cont) -> {
                        try {
                            // A fetch that throws is logged under the ServerErrorFragment tag and
                            // yields null, which leaves thirdState unset.
                            return PurchaseResult.Companion.fetch(qrCodeUrl);
                        } catch (Exception e) {
                            Log.e("ServerErrorFragment", e.getMessage(), e);
                            return null;
                        }
                    }, this);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
                }
                if (result != null) ((ErrorFragment) receiver).thirdState.setValue((Bitmap) result);
                return Unit.INSTANCE;
            case 26: {
                // keeps the HLS proxy's playlist fresh in a local file, which the player plays once it is first written
                PlayerViewModel model = (PlayerViewModel) ((VlcPlayerFragment) receiver).viewModelDelegate.getValue();
                // Cancels the previous download job before starting a new one, so the earlier job
                // stops writing to the same file.
                if (model.playlistSource != null) model.playlistSource.cancel(null);
                java.io.File file = NetworkUtils.getCacheFile(AppContext.getContext(), "playlist.m3u8");
                // The job runs on the IO dispatcher in the view model's scope, so clearing the
                // model also cancels it.
                kotlinx.coroutines.Job job = CoroutineUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), null, new ApkDownloadTask(argument, file, model, 1), 2);
                // ResultHandler variant 17 receives the file once the job completes, whether it
                // finished, failed or was cancelled.
                job.invokeOnCompletion((kotlin.jvm.functions.Function1) new ResultHandler(17, file));
                // Stored so that the next run of this case can cancel it.
                model.playlistSource = job;
                return Unit.INSTANCE;
            }
            default:
                // Any other kind raises the standard coroutine misuse error.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
