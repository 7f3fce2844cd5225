/*
 * Holds the exit screen's views. The constructor takes the cancel button before the exit button
 * and stores them crosswise, so the exit button ends up in firstButton and the cancel button in
 * secondButton.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of fragment_exit; bottomView is optional, firstButton is exit and secondButton cancel. */
public final class ExitBinding {
    public final RelativeLayout root;
    public final View bottomView;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView expiryTextView;
    public final Button networkCheckButton;
    public final Button notificationButton;
    public final Button subscriptionButton;

    public ExitBinding(RelativeLayout root, View bottomView, Button cancelButton, Button exitButton, TextView expirationText,
            Button networkCheckButton, Button notificationButton, Button subscriptionButton) {
        this.root = root;
        this.bottomView = bottomView;
        // Argument four (exit) goes to firstButton and argument three (cancel) goes to
        // secondButton, so passing them the other way round swaps what each field refers to.
        this.firstButton = exitButton;
        this.secondButton = cancelButton;
        this.expiryTextView = expirationText;
        this.networkCheckButton = networkCheckButton;
        this.notificationButton = notificationButton;
        this.subscriptionButton = subscriptionButton;
    }
}
