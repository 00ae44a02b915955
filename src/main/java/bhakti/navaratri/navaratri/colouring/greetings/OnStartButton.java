/*
 * A click listener that holds one Dialog and calls show on it on every click of any view it is
 * attached to.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Dialog;
import android.view.View;

/**
 * Shows the dialog it was made with when its button is clicked.
 */
public class OnStartButton implements View.OnClickListener {
    private Dialog dialog;

    public OnStartButton(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
