/*
 * Handles a click on one exit menu row: it selects that row's value in the dialog unless the row
 * is already the selected index, then closes the dialog.
 */
package unnamed;

import android.view.View;

public final class ExitButtonListener implements View.OnClickListener {
    public final ExitMenuAdapter holder;
    public final int position;

    public ExitButtonListener(ExitMenuAdapter exitMenuAdapter, int i) {
        this.holder = exitMenuAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ExitMenuAdapter exitMenuAdapter = this.holder;
        ExitDialog exitDialog = exitMenuAdapter.exitDialog;
        int i = exitMenuAdapter.selectedIndex;
        int exitPosition = this.position;
        // Clicking the row that is already selected skips select but still dismisses.
        if (exitPosition != i) {
            ExitDialog.select(exitDialog, exitMenuAdapter.values[exitPosition]);
        }
        exitDialog.dialog.dismiss();
    }
}
