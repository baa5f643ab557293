package app.core.dialog;

import android.content.DialogInterface;

/** A dialog button that only closes the dialog. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
