package unnamed;

import android.view.View;

/** The views of a detail screen, filled field by field by the fragment that inflates it. */
public final class DetailBinding {
    public View root;
    public View alreadyTvw;
    public View fragmentAppInfo;
    public View fragmentWxSubscriptionInfo;
    public View hintLoadingFly;
    public View limitHintTvw;
    public View optionsLly;
}
