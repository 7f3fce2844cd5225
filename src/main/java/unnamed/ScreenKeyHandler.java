/*
 * One key listener shared by several screens, with handlerType choosing both the behaviour and the
 * cast of target. Type 0 drives a player controller (track skipping, replay, opening the menu), 1
 * moves a channel menu's selection, 2 scrolls a message log list, and 3 manages focus and a hidden
 * key sequence on a tester screen. Any other value handles back on a subscribe screen. Returning
 * true consumes the key so the view does not process it further; false passes it on.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.tv.TVActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class ScreenKeyHandler implements View.OnKeyListener {

  public final int handlerType;

  public final BaseFragment target;

  public ScreenKeyHandler(int i, BaseFragment baseFragment) {
    this.handlerType = i;
    this.target = baseFragment;
  }

  @Override
  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    switch (handlerType) {
      case 0: {
        AbstractPlayerControllerFragment fragment = (AbstractPlayerControllerFragment) this.target;
        int action = event.getAction();

        TVActivity host = null;
        // getActivity may be null or not a TVActivity; either case ends in returning false, so the
        // key is not consumed.
        try {
          host = (TVActivity) fragment.getActivity();
        } catch (Exception e) {
        }

        if (host == null) {
          return false;
        }
        List fragments = fragment.requireActivity().getSupportFragmentManager().getFragments();
        // Kotlin's last throws on an empty list; the fragment at the end of the list decides
        // whether the program menu is open.
        boolean z = (BaseFragment) CollectionsKt.last(fragments) instanceof ProgramMenuFragment;

        // While the program menu is on top, keys are consumed without further action
        if (!z) {
          // Each handled key consumes both its down and up events but acts on only one of them, so
          // a single press fires once.
          switch (keyCode) {
            case 19: // KEYCODE_DPAD_UP
              if (action == KeyEvent.ACTION_DOWN) {
                // UP skips by 1 and DOWN by -1, acting on key down so a held key keeps repeating.
                fragment.skipTrack(1);
              }
              return true;
            case 20: // KEYCODE_DPAD_DOWN
              if (action == KeyEvent.ACTION_DOWN) {
                fragment.skipTrack(-1);
              }
              return true;
            case 21: // KEYCODE_DPAD_LEFT
            case 22: // KEYCODE_DPAD_RIGHT
              // LEFT and RIGHT restart the current program from 0 on release; nothing happens if
              // no state is set.
              if (action == KeyEvent.ACTION_UP) {
                PlayingState state = fragment.getProgramViewModel().config;
                if (state != null) {
                  fragment.startPlayback(state, 0, false, false);
                }
              }
              return true;
            case 23: // KEYCODE_DPAD_CENTER
            case 82: // KEYCODE_MENU
              // CENTER and MENU open the host's menu on release.
              if (action == KeyEvent.ACTION_UP) {
                host.openMenu();
              }
              return true;
            default:
              // Other keys pass through to the default handling.
              return false;
          }
        }
        return true;
      }

      case 1: {
        ChannelMenuFragment menu = (ChannelMenuFragment) this.target;
        // Only key down acts, but every event is consumed, BACK included.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          if (keyCode == 19 /* UP */) {
            menu.visibility = View.VISIBLE;
            // UP raises the index and DOWN lowers it; the selection pushed to the adapter comes
            // from getSelectedIndex, not directly from index.
            menu.index++;
          } else if (keyCode == 20 /* DOWN */) {
            menu.visibility = View.VISIBLE;
            menu.index--;
          } else {
            // Any other key hides the menu and applies the visibility at once, while UP and DOWN
            // only mark it visible.
            menu.visibility = View.GONE;
            menu.updateVisibility();
          }
          menu.adapter.setSelection(menu.getSelectedIndex());
        }
        return true;
      }

      case 2: {
        MessageLogFragment recodes = (MessageLogFragment) this.target;
        BorderedFrameLayout binding = recodes.binding;
        if (binding == null) {
          // A missing binding throws here; the throw null after it is never reached.
          KotlinRuntime.throwUninitialized("binding");
          throw null;
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recyclerView).getLayoutManager();
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        // The visible range is read before the key is checked and serves as the scroll anchor.
        int firstPos = manager.findFirstVisibleItemPosition();
        int lastPos = manager.findLastVisibleItemPosition();
        Log.d("RecodesFragment", "firstPos: " + firstPos + ", lastPos: " + lastPos);
        // BACK is left unconsumed for other handlers.
        if (keyCode == 4) {
          return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          // UP scrolls to one item above the first visible one, clamped at 0, e.g. firstPos 0
          // stays at 0.
          if (keyCode == 19) {
            Log.d("RecodesFragment", "KEYCODE_DPAD_UP");
            BorderedFrameLayout upBinding = recodes.binding;
            if (upBinding == null) {
              KotlinRuntime.throwUninitialized("binding");
              throw null;
            }
            ((RecyclerView) upBinding.recyclerView).smoothScrollToPosition(Math.max(firstPos - 1, 0));
          } else if (keyCode == 20) {
            Log.d("RecodesFragment", "KEYCODE_DPAD_DOWN");
            BorderedFrameLayout downBinding = recodes.binding;
            if (downBinding == null) {
              KotlinRuntime.throwUninitialized("binding");
              throw null;
            }
            RecyclerView.Adapter adapter = ((RecyclerView) downBinding.recyclerView).getAdapter();
            // The last valid index, floored at 0 for an empty or missing adapter; e.g. 10 items
            // with lastPos 9 scroll to min(10, 9) = 9.
            int max = Math.max((adapter != null ? adapter.getItemCount() : 0) - 1, 0);
            BorderedFrameLayout scrollBinding = recodes.binding;
            if (scrollBinding == null) {
              KotlinRuntime.throwUninitialized("binding");
              throw null;
            }
            ((RecyclerView) scrollBinding.recyclerView).smoothScrollToPosition(Math.min(lastPos + 1, max));
          }
        }
        return true;
      }

      case 3: {
        TesterHomeFragment tester = (TesterHomeFragment) this.target;
        // CENTER (23) and ENTER (66) are not consumed, so the focused view handles them.
        if (Arrays.asList(23, 66).contains(keyCode)) {
          return false;
        }
        if (keyCode == 4) {
          Log.d("TesterHomeFragment", "KEYCODE_BACK");
          return false;
        }
        // The null check and direction filter mean only arrow key-downs reach the focus and
        // sequence logic; every other key falls through to return true.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
            && Arrays.asList(21, 22, 19, 20).contains(keyCode)) {
          switch (keyCode) {
            case 19:
              Log.d("TesterHomeFragment", "KEYCODE_DPAD_UP");
              break;
            case 20:
              Log.d("TesterHomeFragment", "KEYCODE_DPAD_DOWN");
              break;
            case 21:
              Log.d("TesterHomeFragment", "KEYCODE_DPAD_LEFT");
              break;
            case 22:
              Log.d("TesterHomeFragment", "KEYCODE_DPAD_RIGHT");
              break;
            default:
              break;
          }
          TesterHomeFragmentBinding binding = tester.binding;
          if (binding == null) {
            KotlinRuntime.throwUninitialized("_binding");
            throw null;
          }
          // Focus goes to the checking view first; once it has focus, a further arrow key moves
          // focus to the back view, each only when that view is visible and enabled.
          if (!((TextView) binding.checkingView).isFocused()) {
            if (((TextView) binding.checkingView).isEnabled()
                && ((TextView) binding.checkingView).getVisibility() == View.VISIBLE) {
              Log.d("TesterHomeFragment", "request focus checking");
              ((TextView) binding.checkingView).requestFocus();
            }
          } else if (!((TextView) binding.backView).isFocused()
              && ((TextView) binding.backView).getVisibility() == View.VISIBLE
              && ((TextView) binding.backView).isEnabled()) {
            Log.d("TesterHomeFragment", "request focus back");
            ((TextView) binding.backView).requestFocus();
          }
          LinkedList keySequence = tester.keySequence;
          // At most 9 codes are kept; once the list is full, later keys are dropped until a RIGHT
          // clears it.
          if (keySequence.size() < 9) {
            keySequence.add(Integer.valueOf(keyCode));
          }
          // Every RIGHT snapshots and clears the sequence, so the nine-key pattern must begin
          // right after the previous RIGHT and end with this one; any stray key in between breaks
          // the match.
          if (keyCode == 22) {
            ArrayList list = new ArrayList<>(keySequence);
            keySequence.clear();
            // DOWN, UP, UP, DOWN, LEFT x4, RIGHT starts the test log output
            if (list.size() == 9
                && Integer.valueOf(20).equals(list.get(0))
                && Integer.valueOf(19).equals(list.get(1))
                && Integer.valueOf(19).equals(list.get(2))
                && Integer.valueOf(20).equals(list.get(3))
                && Integer.valueOf(21).equals(list.get(4))
                && Integer.valueOf(21).equals(list.get(5))
                && Integer.valueOf(21).equals(list.get(6))
                && Integer.valueOf(21).equals(list.get(7))
                && Integer.valueOf(22).equals(list.get(8))) {
              // Appends a timestamped entry to the view model's logEntries as the marker.
              tester.getViewModel().logEntries.update(new BillingErrorEvent(new Date(),
                  "========== \u51c6\u5907\u8f93\u51fa\u6d4b\u8bd5\u4fe1\u606f =========="));
              Log.d("NWTesterAct", "start logcat");
            }
          }
        }
        return true;
      }

      default: {
        BaseFragment subscribeFragment = (SubscribeFragment) this.target;
        // BACK key-down dismisses the screen through dismissWxSubscribeFragment, and CENTER is
        // left unconsumed; every other event, BACK key-up included, is consumed.
        if (keyCode != 4) { // BACK
          if (keyCode == 23) { // CENTER
            return false;
          }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
          TrackLabelFormatter.dismissWxSubscribeFragment(subscribeFragment.getActivity());
        }
        return true;
      }
    }
  }
}
