package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.Executor;

/** An activity with the parts its lazy setup reads: the fully-drawn executor, the lifecycle registry and its component host. */
public abstract class HostActivity extends ComponentActivity {
    public final Executor reportExecutor = LibraryAccess.get(this, ComponentActivity.class, "mReportFullyDrawnExecutor");
    public final LifecycleRegistry lifecycleRegistry = LibraryAccess.get(this, ComponentActivity.class, "mLifecycleRegistry");
    private final ComponentHost componentHost = new ComponentHost();

    public ComponentHost getComponentHost() {
        return componentHost;
    }
}
