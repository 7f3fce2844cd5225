/*
 * Handles D-pad keys for items in a TV menu list, either a channel list or a programme guide list,
 * chosen by kind. Both paths first swallow events whose press began before the item was bound, and
 * every key while the container's keyFrozen is set. They then map keys to container callbacks or
 * to small Action objects. Returning true consumes the key, and returning false lets the view
 * system handle it further.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.evdatra.menu.ui.tvmenu.EPGContainer;

/**
 * One listener for two kinds of container. Kind 0 handles a ChannelState in a ChannelContainer, and
 * any other kind handles a EpgItemViewHolder2 in an EPGContainer. The casts fail if state and container
 * don't match the kind.
 */
public final class ContainerKeyListener implements View.OnKeyListener {
    public final int kind;

    public final BoundViewHolder state;
    public final AnimatedRecyclerView container;

    public ContainerKeyListener(BoundViewHolder state, AnimatedRecyclerView container, int kind) {
        this.kind = kind;
        this.state = state;
        this.container = container;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0: {
                final ChannelState state = (ChannelState) this.state;
                ChannelContainer container = (ChannelContainer) this.container;
                // Key presses that started before the item became ready are swallowed
                if (event.getDownTime() < state.boundTime) {
                    return true;
                }
                // While keyFrozen is set, every key is consumed and nothing else happens.
                if (container.keyFrozen) {
                    return true;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        // The press of up or down is not consumed, so default handling still sees
                        // it. Only the release runs the refresh callback, if one is set, with this
                        // item's position.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            return false;
                        }
                        Delegate refresh = container.getRefreshRelated();
                        if (refresh != null) {
                            refresh.invoke(state.position);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        // Left and right act only on release, calling the container's navigation
                        // action if it is set. Both the press and the release are still consumed
                        // by the return below.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            Log.d("ChannelContainer", "==> should go to toAssortContainer");
                            Action action = container.getToAssortContainer();
                            if (action != null)
                                action.call();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        // Action value 1 is KeyEvent.ACTION_UP, the same test the left branch
                        // makes.
                        if (event.getAction() == 1) {
                            Log.d("ChannelContainer", "==> should go to toEPGContainer");
                            Action action = container.getToEPGContainer();
                            if (action != null)
                                action.call();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_CENTER: {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            // Centre notifies the container of the selection only on release. The
                            // press is consumed but does nothing.
                            ChannelContainer.notifyItemSelected(container, state);
                        }
                        break;
                    }
                    // Keys other than the D-pad keys are not consumed here.
                    default:
                        return false;
                }
                // Every D-pad key reaches here and is consumed, whether it is a press or a
                // release.
                return true;
            }
            default: {
                final EpgItemViewHolder2 state = (EpgItemViewHolder2) this.state;
                EPGContainer container = (EPGContainer) this.container;
                // The same bound-time and frozen guards as the channel path apply before any key
                // is mapped.
                if (event.getDownTime() < state.boundTime) {
                    return true;
                }
                if (container.keyFrozen) {
                    return true;
                }
                switch(keyCode) {
                    // Back is the only key this path never consumes.
                    case KeyEvent.KEYCODE_BACK:
                        return false;
                    case KeyEvent.KEYCODE_DPAD_UP: {
                        Action action = new EpgToggleAction(state, 0);
                        // On a press the action's Boolean result decides whether the key is
                        // consumed. The release falls through and is always consumed.
                        if (event.getAction() == KeyEvent.ACTION_DOWN)
                            return (boolean) action.call();
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        Action action = new EpgVerticalAction(1, state, container);
                        if (event.getAction() == KeyEvent.ACTION_DOWN)
                            return (boolean) action.call();
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        // Left and right build horizontal actions with arguments 0 and 1, and run
                        // them only on release.
                        Action action = new EpgHorizontalAction(container, 0);
                        if (event.getAction() == KeyEvent.ACTION_UP)
                            action.call();
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        Action action = new EpgHorizontalAction(container, 1);
                        if (event.getAction() == KeyEvent.ACTION_UP)
                            action.call();
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_CENTER: {
                        Action action = new EpgToggleAction(state, 1);
                        if (event.getAction() == KeyEvent.ACTION_UP)
                            action.call();
                        break;
                    }
                }
                // Keys that are not listed, and releases of up and down, are consumed here. The
                // channel path instead passes unknown keys on.
                return true;
            }
        }
    }
}
