package unnamed;

import androidx.fragment.app.FragmentActivity;

/** The home screen that the start routes to (TVActivity on a TV, MobileActivity on a phone). */
public abstract class HomeActivity extends FragmentActivity {
}
