package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/** The application and the state that the whole program shares. */
public final class AppContext {
    public static Application application;

    /** Error events (title, message) for the screen in front to show. */
    public static final MutableSharedFlow<BillingErrorEvent> errorEvents = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    /** The user's purchases, as the billing client last reported them. */
    public static final AtomicReference<List<?>> purchases = new AtomicReference<>(Collections.emptyList());

    /** The notifications to show; null once they are cleared. */
    /** The order id of the purchase that the next config request sends. */
    public static volatile String orderData;

    /** Orders from the billing client; EventCollector(3) keeps their order id. */
    public static final MutableSharedFlow<OrderEvent> events = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public static final MutableStateFlow<Object> notificationsFlow = StateFlowKt.MutableStateFlow(null);
    private static volatile Object notifications;

    /** The distribution id from the install referrer; null when there is none. */
    public static String cid;
    /** The distribution channel, such as WLTV. */
    public static String channel;
    private static String[] channelParts;
    /** The assort and channel name of what plays now, as PlayingState.savePlaying last stored them. */
    public static String[] playingChannel;
    /** In-memory copies of the regular, subscription and WeChat info texts (saved in preferences too). */
    public static String regularInfo, subscriptionInfo, wechatInfo;

    /** The store: Amazon's build by its package name, the WLTV market by its channel, else Google Play. */
    public static StoreType type() {
        if ("com.example.streamapp".equals(application.getPackageName())) return StoreType.AMAZON;
        return "WLTV".equals(channel) ? StoreType.WLTV : StoreType.GOOGLE;
    }

    public static Application getContext() {
        return application;
    }

    private static boolean initialized;

    /**
     * Starts, once, what runs for the whole process: the heartbeat with its LAUNCH report, and the
     * collectors that fetch the expiration time and the TV id on each config, the one that loads
     * the menu and the EPG on each config (BasicConfigJob 3), the Google billing client job, and the
     * qrcode info (regular and subscription info texts and pictures) fetched once a config is in.
     */
    public static synchronized void initialize() {
        HeartInfoReporter.INSTANCE.getEnvironment();
        if (initialized) return;
        initialized = true;
        CoroutineUtils.launch(ApplicationScope.scope, null, null, new StartupCoroutine(2, null, 5), 3);
        CoroutineUtils.launch(ApplicationScope.scope, null, null, new StartupCoroutine(2, null, 21), 3);
        // the Google billing client job: kind 10 connects, then kind 9 keeps the client connected
        CoroutineUtils.launch(ApplicationScope.scope, null, null, new StartupCoroutine(2, null, 10), 3);
        CoroutineUtils.launch(ApplicationScope.scope, null, null, new StartupCoroutine(2, null, 12), 3);
        CoroutineUtils.launch(ApplicationScope.scope, null, null, new BasicConfigJob(3), 3);
    }

    public static void setOrderData(String orderId) {
        orderData = orderId;
    }

    /** The install channel in parts: the program, then the channel name; null when unknown. */
    public static String[] channelParts() {
        return channelParts;
    }

    public static Object savedNotifications() {
        return notifications;
    }

    public static void setNotifications(Object saved) {
        notifications = saved;
    }

    /** The ids of the notifications not to show again (preference dlg.notify.ids). */
    public static Set<String> getNotifiedIds() {
        SharedPreferences sp = NetworkUtils.getPreferences(application);
        Set<String> ids = sp == null ? null : sp.getStringSet("dlg.notify.ids", null);
        return ids == null ? Collections.emptySet() : ids;
    }
}
