package unnamed;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.evdatra.commonui.aboutInfo.EvdatraInfoFragment;
import com.evdatra.jupiterpurchase.SubscriptionHomeActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Packs ten coroutine bodies into one suspend lambda: kind chooses the body and target holds its
 * receiver. The launcher calls invoke with a scope and a continuation; invoke asks create for a
 * fresh copy with the same kind and target and runs invokeSuspend on it at once with Unit. The
 * bodies refresh info view models, start further coroutines, load a status image from a server,
 * find and read a time-stamped cache file, or decode bytes to a bitmap. Others react to a
 * launcher's phase, read a whole file, or focus a text field when the network is available.
 */
public final class SuspendTask extends SuspendLambda implements TwoArgFunction {
    /**
     * Kinds 0 to 8 select their own case in create and invokeSuspend; any other value runs the
     * last body, which create rebuilds with kind 9.
     */
    public final int kind;
    /**
     * Receiver for the chosen body, cast to a different type per kind; for kind 2 it instead holds
     * the coroutine scope that create receives as value.
     */
    public Object target;

    public SuspendTask(Object target, Continuation completion, int kind) {
        // Arity is fixed at 2, matching invoke's two arguments, the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.target = target;
    }

    public SuspendTask(int arity, Continuation completion) {
        // Used by create for kind 2, which fills in target afterwards from the incoming value.
        super(arity, completion);
        this.kind = 2;
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        // Each call yields a new instance bound to the new completion and keeps kind and target,
        // so every run starts on its own object; the cast checks that target has the type this
        // kind expects.
        switch (kind) {
            case 0:
                return new SuspendTask((EvdatraInfoFragment.NormalInfoFragment) target, completion, 0);
            case 1:
                return new SuspendTask((EvdatraInfoFragment.TesterInfoFragment) target, completion, 1);
            case 2:
                SuspendTask task = new SuspendTask(2, completion);
                task.target = value;
                return task;
            case 3:
                return new SuspendTask((StatusItem) target, completion, 3);
            case 4:
                return new SuspendTask((ShotCutCache) target, completion, 4);
            case 5:
                return new SuspendTask((byte[]) target, completion, 5);
            case 6:
                return new SuspendTask((SubscriptionHomeFragment) target, completion, 6);
            case 7:
                return new SuspendTask((LauncherViewModel) target, completion, 7);
            case 8:
                return new SuspendTask((File) target, completion, 8);
            default:
                return new SuspendTask((UpgradeDjFragment) target, completion, 9);
        }
    }

    @Override
    public Object invoke(Object scopeObj, Object completionObj) {
        // Builds a fresh task for the scope and completion, then runs its body immediately with
        // Unit as the resumed result. It returns whatever that body returns: Unit, a bitmap, a
        // byte array or null.
        Object unit = ((SuspendTask) create((CoroutineScope) scopeObj, (Continuation) completionObj)).invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // kind == 0
                ResultUtils.throwOnFailure(result);
                EvdatraInfoFragment.NormalInfoFragment normalFragment = (EvdatraInfoFragment.NormalInfoFragment) target;
                normalFragment.getViewModel().refresh(InfoType.Regular);
                return Unit.INSTANCE;
            case 1:
                // kind == 1
                ResultUtils.throwOnFailure(result);
                EvdatraInfoFragment.TesterInfoFragment testerFragment = (EvdatraInfoFragment.TesterInfoFragment) target;
                testerFragment.getViewModel().refresh(InfoType.Regular);
                return Unit.INSTANCE;
            case 2:
                // kind == 2
                {
                    CoroutineScope scope = (CoroutineScope) target;
                    ResultUtils.throwOnFailure(result);
                    // Starts another coroutine in the scope captured by create and returns without
                    // waiting for it.
                    CoroutineUtils.launch(scope, null, null, new StartupCoroutine(2, null, 6), 3);
                    return Unit.INSTANCE;
                }
            case 3:
                // kind == 3
                ResultUtils.throwOnFailure(result);
                StatusItem statusItem = (StatusItem) target;
                URL url = null;
                try {
                    URL baseUrl = new URL(statusItem.url);
                    String protocol = baseUrl.getProtocol();
                    if (protocol != null) {
                        String authority = baseUrl.getAuthority();
                        if (authority != null) {
                            String imagePart = statusItem.path;
                            StringBuilder sb = new StringBuilder();
                            sb.append(protocol).append("://").append(authority).append("/").append(imagePart);
                            url = new URL(sb.toString());
                        }
                    }
                } catch (Exception e) {
                    // A malformed url or path is logged and treated as having no image.
                    Log.e("ServerErrorInfoAPI", e.getMessage(), (Throwable) e);
                    url = null;
                }

                if (url != null) {
                    // try-with-resources closes the stream. A network or decode exception is
                    // logged and yields null instead of propagating.
                    try {
                        try (InputStream stream = url.openStream()) {
                            return BitmapFactory.decodeStream(stream);
                        }
                    } catch (Exception e) {
                        Log.e("ServerErrorFragment", e.getMessage(), (Throwable) e);
                        return null;
                    }
                }
                return null;
            case 4:
                // kind == 4
                ResultUtils.throwOnFailure(result);
                ShotCutCache cache = (ShotCutCache) target;
                // Cache files are matched by name through the steps below. A file is kept only if
                // it is a regular file, its name splits on '-' into exactly two parts, the first
                // part equals the prefix and the second parses as a long.
                String filePrefix = (String) cache.prefix;
                File cacheDir = ShotCutCache.getCacheDir();
                if (cacheDir != null) {
                    try {
                        File[] files = cacheDir.listFiles();
                        if (files != null) {
                            List fileList = new ArrayList();
                            for (File f : files) {
                                if (f.isFile()) {
                                    fileList.add(f);
                                }
                            }
                            // Sized from the file count; 10 is the Kotlin fallback for inputs that
                            // are not collections, and fileList is always a list here.
                            List splitList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileList, 10));
                            Iterator it = fileList.iterator();
                            while (it.hasNext()) {
                                File f = (File) it.next();
                                String name = f.getName();
                                List parts = StringUtils.split(name, new String[]{"-"});
                                splitList.add(parts);
                            }
                            List filtered1 = new ArrayList();
                            for (Object item : splitList) {
                                if (((List) item).size() == 2) {
                                    filtered1.add(item);
                                }
                            }
                            List filtered2 = new ArrayList();
                            for (Object item : filtered1) {
                                List pair = (List) item;
                                if (Intrinsics.areEqual(pair.get(0), filePrefix)) {
                                    filtered2.add(item);
                                }
                            }
                            List numbers = new ArrayList();
                            for (Object item : filtered2) {
                                List pair = (List) item;
                                Long parsed = StringsKt.toLongOrNull((String) pair.get(1));
                                if (parsed != null) {
                                    numbers.add(parsed);
                                }
                            }
                            // Takes the first timestamp, in listing order, that lies in
                            // [startDate, endDate) measured in whole seconds. With a window of
                            // 1000 to 2000 seconds, prefix-1500 matches but prefix-2000 does not.
                            Long target2 = null;
                            for (Object item : numbers) {
                                long val = ((Long) item).longValue();
                                long startTime = ((Date) cache.startDate).getTime() / 1000;
                                if (startTime <= val) {
                                    long endTime = ((Date) cache.endDate).getTime() / 1000;
                                    if (val < endTime) {
                                        target2 = (Long) item;
                                        break;
                                    }
                                }
                            }

                            // The file name is rebuilt from the prefix and the chosen timestamp,
                            // then checked to exist and to be a regular file before its bytes are
                            // read.
                            StringBuilder name = new StringBuilder();
                            name.append(filePrefix).append("-").append(target2);
                            File targetFile = FilesKt.resolve(cacheDir, name.toString());
                            if (!targetFile.exists()) {
                                Log.e("ShotCutOfBackwardModel", "Can not find " + name);
                                return null;
                            } else if (!targetFile.isFile()) {
                                Log.e("ShotCutOfBackwardModel", name + " is not file");
                                return null;
                            } else {
                                Log.i("ShotCutOfBackwardModel", "read " + name + " from " + cacheDir);
                                File readFile = FilesKt.resolve(cacheDir, name.toString());
                                return FilesKt.readBytes(readFile);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while listing or reading is logged and reported, and the
                        // body returns null; a null cache directory or listing also gives null.
                        Log.e("ShotCutOfBackwardModel", "Can not save " + cacheDir, (Throwable) e);
                        HeartInfoReporter.reportException(e);
                        return null;
                    }
                }
                return null;
            case 5:
                // kind == 5
                ResultUtils.throwOnFailure(result);
                try {
                    // Decodes the whole array; any exception is logged and reported and the result
                    // is null.
                    byte[] bytes = (byte[]) target;
                    int len = bytes.length;
                    return BitmapFactory.decodeByteArray(bytes, 0, len);
                } catch (Exception e) {
                    Log.e("ShotCutOfBackwardModel", "Can not translate data to bitmap", (Throwable) e);
                    HeartInfoReporter.reportException(e);
                    return null;
                }
            case 6:
                {
                    ResultUtils.throwOnFailure(result);
                    SubscriptionHomeFragment fragment = (SubscriptionHomeFragment) target;
                    LauncherViewModel launcher = (LauncherViewModel) fragment.viewModelLazy.getValue();
                    // In phase 1 a loading dialog is shown and kept on the fragment. The follow-up
                    // coroutine starts only if the fragment's disposables are already disposed,
                    // and a ChannelPresenter bound to this fragment runs when it completes.
                    if (launcher.phase == 1) {
                        LoadingDialog loading = new LoadingDialog(fragment.requireContext());
                        loading.show();
                        fragment.pendingDialog = loading;
                        if (fragment.compositeDisposable.isDisposed()) {
                            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new StartupCoroutine(2, null, 19), 3)
                                    .invokeOnCompletion(new ChannelPresenter(fragment, 1));
                        }
                    } else {
                        fragment.requireActivity();
                        // requireActivity throws if the fragment is not attached; the cast
                        // requires the host to be a SubscriptionHomeActivity. Its return intent,
                        // if set, is started before the activity finishes with its transition.
                        SubscriptionHomeActivity activity = (SubscriptionHomeActivity) fragment.requireActivity();
                        Intent returnIntent = activity.returnIntent;
                        if (returnIntent != null) {
                            activity.startActivity(returnIntent);
                        }
                        activity.finishAfterTransition();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ResultUtils.throwOnFailure(result);
                    LauncherViewModel viewModel = (LauncherViewModel) target;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                    // Runs the view model's retry block on the IO dispatcher inside
                    // viewModelScope, so clearing the view model cancels it.
                    CoroutineUtils.launch(scope, IoDispatcher.INSTANCE, null, MenuCoroutine.subscribeRetryBlock(viewModel), 2);
                    return Unit.INSTANCE;
                }
            case 8:
                // kind == 8
                ResultUtils.throwOnFailure(result);
                // Reads the file in 1024-byte chunks, each copied to its exact length, and joins
                // them at the end. A 2500-byte file gives chunks of 1024, 1024 and 452 bytes and
                // one 2500-byte array. The loop ends when read returns -1.
                try (FileInputStream fis = new FileInputStream((File) target)) {
                    byte[] buffer = new byte[1024];
                    List chunks = new LinkedList();
                    while (true) {
                        int bytesRead = fis.read(buffer);
                        if (bytesRead <= 0) {
                            break;
                        }
                        byte[] chunk = Arrays.copyOf(buffer, bytesRead);
                        chunks.add(chunk);
                    }
                    int totalSize = 0;
                    for (Object c : chunks) {
                        byte[] chunk = (byte[]) c;
                        totalSize += chunk.length;
                    }
                    ByteBuffer byteBuffer = ByteBuffer.allocate(totalSize);
                    for (Object c : chunks) {
                        byte[] chunk = (byte[]) c;
                        byteBuffer.put(chunk);
                    }
                    return byteBuffer.array();
                } catch (IOException e) {
                    // The IOException is rethrown unchanged through the unchecked helper, so the
                    // caller sees the original checked exception.
                    throw rethrow(e);
                }
            default:
                // kind == 9
                ResultUtils.throwOnFailure(result);
                Application application = AppContext.application;
                // Focus is requested only when the network is available; otherwise the body just
                // returns Unit.
                if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                    UpgradeDjFragment upgradeFragment = (UpgradeDjFragment) target;
                    TaskHolder binding = upgradeFragment._bindding;
                    if (binding == null) {
                        // A null binding is passed to the runtime helper, which throws; the throw
                        // null after it ends the branch in either case.
                        KotlinRuntime.throwUninitialized("_bindding");
                        throw null;
                    }
                    TextView textView = (TextView) binding.f;
                    textView.requestFocus();
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through without being
        // wrapped. The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
