/*
 * Click listener that passes every click on its view to the held MenuActivity's back handling, so
 * the button behaves like the system back key.
 */
package app.editor.callbacks;

import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.MenuActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final MenuActivity activity;

    public BackButtonListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
