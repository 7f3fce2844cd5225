/*
 * Builds or updates a host's menu; the kind value decides whether only a date title is set or a
 * full menu or exit flow is chosen.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MenuSetupCoroutine(private val kind: Int, private val first: MenuHost, private val second: MenuHost) {
    suspend fun run() {
        // Any non-zero kind only creates a menu holder for first and shows second's date title.
        if (kind != 0) {
            val menu: MenuFragmentHolder = MenuFragmentHolder.onCreate(first)
            val dateTitle = second.viewModel.dateTitle
            menu.binding.setDateTitle(dateTitle)
            return
        }
        if (AppFlags.isMenuSuppressed) {
            return
        }
        // A non-null result from MenuLoader.load makes second load the exit flow under MENU
        // instead of building entries.
        val menuState = MenuLoader.load(first, MenuKind.MENU)
        if (menuState != null) {
            MenuLoader.loadExit(second, MenuKind.MENU)
            return
        }
        // Only when ExitFragment.start declines does first build its own entries; otherwise the
        // exit is loaded under EXIT.
        if (!ExitFragment.start(second)) {
            val allowedIds = first.visibleItemIds
            val state = first.viewModel.menuState.value
            // Without a menu state, entry 4 gets a null title and null entries.
            val (title, entries) = if (state != null) {
                Pair(state.title, state.entries)
            } else {
                Pair(null, null)
            }
            // Entries whose id is not in visibleItemIds are dropped, so the shown list holds
            // between zero and five items.
            val items = listOf(
                MenuEntry(1, null, FragmentAction(first, 1)),
                MenuEntry(2, null, MenuFragmentAction(first, 0)),
                MenuEntry(3, null, MenuFragmentAction(first, 1)),
                MenuEntry(4, title, ListAction(0, entries, first)),
                MenuEntry(0, null, IndexedAction(2))
            ).filter { allowedIds.contains(it.id) }
            // Showing happens in first's lifecycle scope, so run returns without waiting for it.
            first.lifecycleScope.launch {
                first.showMenu(items)
            }
            return
        }
        MenuLoader.loadExit(second, MenuKind.EXIT)
    }
}
