package unnamed;

public class LoggingChildHandler extends CoroutineBase {

    // Reports the failure through the context and treats it as handled.
    @Override
    public final boolean handleException(Throwable th) {
        ViewModelScopes.reportException(context, th);
        return true;
    }

    public LoggingChildHandler(ExecutionContext parentJob, boolean cancelParent) {
        super(parentJob, cancelParent);
    }
}
