package unnamed;

public final class LaunchingViewModel extends CloseableManager
{
    public final ObservableValue state;

    public LaunchingViewModel()
    {
        this.state = new ObservableValue();
        // Starts work in the model's viewModelScope as soon as it is constructed.
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(this), null, null, new CoroutineBlock(this, null, 15), 3);
        return;
    }
}
