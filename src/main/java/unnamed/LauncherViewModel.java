package unnamed;

public final class LauncherViewModel
    extends CloseableManager {
  public final ObservableValue liveData = new ObservableValue();
  public final ObservableValue messages = new ObservableValue();
  public final RunnerTask sharedState;
  public int phase = 1;

  public LauncherViewModel() {
    super();
    ObservableValue bPrompt = new ObservableValue();
    TaskDispatcher dispatcher = ConfigRepository.dispatcher;
    FlowEmitLambda proxy = new FlowEmitLambda(dispatcher, null, 1);
    FlowSource lambdaFactory = new FlowSource(proxy);
    // sharedState is assigned before the launch below, so the launched task never sees it unset.
    // phase starts at 1.
    RunnerTask upstream = BaseLayout.start(lambdaFactory);
    this.sharedState = upstream;
    CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, null, new SuspendTask(this, null, 7), 3);
  }
}
