package unnamed;

import kotlin.Unit;

/**
 * Moves focus between the menu's lists: mode 0 and 4 to the channels, 2 to the assorts, 3 to the
 * EPG; mode 1 closes the menu.
 */
public final class MenuEventRouter implements Action {
    public final ProgramMenuFragment fragment;
    public final int mode;

    public MenuEventRouter(ProgramMenuFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        BindingLayout binding = fragment._binding;
        switch (mode) {
            case 1:
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
                break;
            case 2:
                binding.assortItems.requestFocus();
                break;
            case 3:
                binding.epgItems.requestFocus();
                break;
            default:
                binding.channelItems.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
