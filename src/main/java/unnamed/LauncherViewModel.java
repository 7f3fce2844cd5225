package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LauncherViewModel
    extends ViewModel {
  public final MutableLiveData liveData = new MutableLiveData();
  /** The code that subscribeRetry fetches; set from its IO thread. */
  public final MutableStateFlow<String> subscribeCode = StateFlowKt.MutableStateFlow(null);
  public final RunnerTask glob;
  public int phase = 1;
  public int entryDir;

  public LauncherViewModel() {
    super();
    MutableLiveData bPrompt = new MutableLiveData();
    FlowEmitLambda proxy = new FlowEmitLambda(ConfigRepository.configState.flow, 1);
    FlowSource lambdaFactory = new FlowSource(proxy);
    // glob is assigned before the launch below, so the launched task never sees it unset.
    // phase starts at 1.
    RunnerTask upstream = BaseLayout.start(lambdaFactory);
    this.glob = upstream;
    CoroutineUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new SuspendTask(this, null, 7), 3);
  }
}
