/*
 * Responds to a bound view holder by launching a refresh of the stored channel index on the
 * container's lifecycle scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelSwitchAction implements Delegate {
    public final ChannelContainer container;
    public final int channelIndex;

    public ChannelSwitchAction(ChannelContainer container, int channelIndex) {
        this.container = container;
        this.channelIndex = channelIndex;
    }

    @Override
    public final Object invoke(Object item) {
        // The cast only checks the item type; the holder is not used after it.
        BoundViewHolder boundViewHolder = (BoundViewHolder) item;
        int index = ChannelContainer.DEFAULT_INDEX;

        ChannelContainer container = this.container;
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(ViewUtils.findOwner(container));
        CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        // The job runs on MainDispatcherHolder.dispatcher in the lifecycle scope of the owner
        // found for container, so it is cancelled when that owner's lifecycle is destroyed.
        CoroutineUtils.launch(scope, MainDispatcherHolder.dispatcher, null, new ChannelRefreshJob(container, this.channelIndex, null), 2);

        return Unit.INSTANCE;
    }
}
