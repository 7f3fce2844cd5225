package unnamed;

import androidx.activity.FullyDrawnReporter;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports the activity fully drawn, through the executor, once its reporters are done (androidx FullyDrawnReporter). */
public final class DelegatedFlow {
    public final FullyDrawnReporter reporter;

    public DelegatedFlow(Executor executor, Function0<?> report) {
        this.reporter = new FullyDrawnReporter(executor, () -> {
            report.invoke();
            return Unit.INSTANCE;
        });
    }
}
