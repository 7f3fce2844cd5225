/*
 * Each instance keeps three untyped slots whose meaning depends on caseIndex. create builds a
 * fresh instance with the same slots for a new continuation. invoke runs that copy's invokeSuspend
 * at once: case 1 returns the check result it gets back, and the other cases return Unit. The body
 * either posts a log event (0), fetches a URL and tests the body with a predicate (1), moves a
 * channel list to an entry (2), or streams a download into a file while posting progress (any
 * other index).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine bodies for the network check, channel navigation and APK download, selected by
 * {@link #caseIndex}.
 */
public final class RequestCoroutine extends SuspendLambda implements Function2 {
    /**
     * create and invokeSuspend both send any value other than 0, 1 or 2 to the download body.
     */
    public final int caseIndex;
    /**
     * View model for cases 0 and 1, EpgConfig for 2, URL for 3.
     */
    public final Object data;
    /**
     * Target string for cases 0 and 1, PlayingState for 2, FileOutputStream for 3.
     */
    public final Object context;
    /**
     * LoadStatus for 0, PredicateFunction for 1, ProgramMenuFragment for 2, UpgradeViewModel for
     * 3.
     */
    public final Object callback;

    /**
     * Case 1 constructor. The parameter order differs from the slots: target goes to context and
     * the view model goes to data.
     */
    public RequestCoroutine(String target, NetworkCheckViewModel viewModel, PredicateFunction checker, Continuation completion) {
        super(2, completion);
        this.caseIndex = 1;
        this.context = target;
        this.data = viewModel;
        this.callback = checker;
    }

    public RequestCoroutine(Object data, Object context, Object callback, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.data = data;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each case casts the slots back to its own types, so a slot of the wrong type fails here
        // with ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                return new RequestCoroutine((NetworkCheckViewModel) this.data, (String) this.context, (LoadStatus) this.callback, completion, 0);
            }
            case 1: {
                return new RequestCoroutine((String) this.context, (NetworkCheckViewModel) this.data, (PredicateFunction) this.callback, completion);
            }
            case 2: {
                return new RequestCoroutine((EpgConfig) this.data, (PlayingState) this.context, (ProgramMenuFragment) this.callback, completion, 2);
            }
        }
        // Any index other than 0 to 2 ends up here and is stored as 3.
        return new RequestCoroutine((URL) this.data, (FileOutputStream) this.context, (UpgradeViewModel) this.callback, completion, 3);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (this.caseIndex) {
            case 0: {
                ((RequestCoroutine) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // Only this case passes back what the body returned, the check result.
                return ((RequestCoroutine) this.create(scope, completion)).invokeSuspend(unit);
            }
            case 2: {
                ((RequestCoroutine) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
        ((RequestCoroutine) this.create(scope, completion)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.caseIndex) {
                case 0: {
                    // Each body calls this on the resume result before any side effect.
                    ResultUtils.throwOnFailure(result);
                    MessageChannel entries = ((NetworkCheckViewModel) this.data).logEntries;
                    String target = (String) this.context;
                    LoadStatus status = (LoadStatus) this.callback;
                    // Records the target with its load status as one event on the view model's
                    // logEntries.
                    entries.update(new BillingErrorEvent(target, status));
                    return unit;
                }
                case 1: {
                    String target = (String) this.context;
                    ResultUtils.throwOnFailure(result);
                    Object checkResult;
                    try {
                        // A null target throws NullPointerException here, and the catch below
                        // turns that into false.
                        OrientationHelper request = new SimpleHttpRequest(Objects.requireNonNull(target));
                        // The response code is read only after this call returns.
                        request.fetchResponse(new Integer(3000), null);
                        int responseCode = request.lastResponseCode;
                        ((NetworkCheckViewModel) this.data).logMessage("NWTHomeModel", target + " head method result code: " + responseCode);
                        // Any code except 200 fails the check, and the failure is uploaded before
                        // returning false.
                        if (responseCode != 200) {
                            String message = "Can not receive GET method answer from \"" + target + "\". The response code: "
                                    + responseCode;
                            HeartInfoReporter.upload("NETWORK_CHK", message, false);
                            checkResult = Boolean.FALSE;
                        } else {
                            String content = request.decodeContent();
                            // A 200 with a null or blank body also fails. Only a non-blank body
                            // reaches the predicate, and its return value becomes the result.
                            if (content != null && !StringsKt.isBlank(content)) {
                                checkResult = ((PredicateFunction) this.callback).apply(content);
                            } else {
                                String message = "GET method from \"" + target + "\" response null.";
                                HeartInfoReporter.upload("NETWORK_CHK", message, false);
                                checkResult = Boolean.FALSE;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception inside the try, including one from the predicate, is
                        // uploaded and turned into false instead of propagating.
                        String message = "Can not receive GET method answer from \"" + target + "\"";
                        HeartInfoReporter.upload("NETWORK_CHK", message, false);
                        checkResult = Boolean.FALSE;
                    }
                    return checkResult;
                }
                case 2: {
                    ResultUtils.throwOnFailure(result);
                    EpgConfig config = (EpgConfig) this.data;
                    // This one index drives both the channel-list move and the category scroll.
                    int index = config.indexOf((PlayingState) this.context);
                    ProgramMenuFragment fragment = (ProgramMenuFragment) this.callback;
                    BindingLayout binding = fragment._binding;
                    if (binding == null) {
                        KotlinRuntime.throwUninitialized("_binding");
                        // Ends the branch for the compiler, and throws NullPointerException if
                        // throwUninitialized returns.
                        throw null;
                    }
                    ((ChannelContainer) binding.channelItems).goToIndex(index, true, new GoToIndexCallback(fragment, config, index));
                    // Runs right after the channel-list move is requested, with the same config
                    // and index.
                    ProgramMenuFragment.scrollAssortTo(fragment, config, index);
                    return unit;
                }
                default: {
                    ResultUtils.throwOnFailure(result);
                    // Declared outside the try so the finally block can release whatever was
                    // opened before a failure.
                    HttpURLConnection openedConnection = null;
                    InputStream inputStream = null;
                    try {
                        URLConnection connection = ((URL) this.data).openConnection();
                        // A URL whose connection is not HTTP fails this cast, and the failure goes
                        // through the catch below.
                        URLConnection httpConnection = (HttpURLConnection) connection;
                        openedConnection = (HttpURLConnection) connection;
                        // getContentLength gives -1 when the length is unknown, and then no
                        // progress is posted.
                        long contentLength = httpConnection.getContentLength();
                        Log.d("UpgradeApkModel", "contentLen: " + contentLength);
                        byte[] buffer = new byte[4096];
                        inputStream = httpConnection.getInputStream();
                        long downloaded = 0L;
                        while (true) {
                            // read returns -1 at end of stream, which ends the loop. A read of 0
                            // bytes writes nothing.
                            int read = inputStream.read(buffer, 0, 4096);
                            if (read < 0) {
                                break;
                            }
                            if (read != 0) {
                                ((FileOutputStream) this.context).write(buffer, 0, read);
                                downloaded += (long) read;
                                MutableLiveData progress = ((UpgradeViewModel) this.callback).progress;
                                if (contentLength > 0) {
                                    // Scaled to 99, so this loop never posts 100. For example,
                                    // 2048 of 4096 bytes gives 99 * 2048 / 4096 = 49. Multiplying
                                    // before dividing keeps integer division from giving 0 on
                                    // every step.
                                    int percent = (int) (99L * downloaded / contentLength);
                                    progress.postValue(new Integer(percent));
                                }
                            }
                        }
                        Log.d("UpgradeApkModel", "downloaded: " + downloaded);
                        return unit;
                    } catch (Exception e) {
                        // The error is logged and reported, then rethrown so the caller still sees
                        // the failure.
                        Log.e("UpgradeApkModel", e.getMessage(), e);
                        HeartInfoReporter.reportError(e);
                        throw e;
                    } finally {
                        if (inputStream != null) {
                            try {
                                // Close errors are swallowed so they can't replace the result or
                                // the exception in flight.
                                inputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (openedConnection != null) {
                            openedConnection.disconnect();
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets checked throwables, such as an IOException from the download, leave a method
            // that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast makes the compiler accept this throw. At run time the same throwable
        // is thrown unchanged, so nothing is ever returned.
        throw (T) thrown;
    }
}
