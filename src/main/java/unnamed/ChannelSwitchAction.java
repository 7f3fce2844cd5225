package unnamed;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;

public final class ChannelSwitchAction implements Delegate {
    public final ChannelContainer container;
    public final int channelIndex;

    public ChannelSwitchAction(ChannelContainer container, int channelIndex) {
        this.container = container;
        this.channelIndex = channelIndex;
    }

    /**
     * Launches ChannelRefreshJob for channelIndex on the main dispatcher, in the lifecycle scope
     * of the container's lifecycle owner.
     */
    @Override
    public final Object invoke(Object item) {
        BoundViewHolder boundViewHolder = (BoundViewHolder) item;
        int index = ChannelContainer.DEFAULT_INDEX;

        ChannelContainer container = this.container;
        CoroutineScope scope = LifecycleScopes.lifecycleScope(ViewUtils.lifecycleOwnerOf(container));
        CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        CoroutineUtils.launch(scope, MainDispatcherHolder.dispatcher, null, new ChannelRefreshJob(container, this.channelIndex, null), 2);

        return Unit.INSTANCE;
    }
}
