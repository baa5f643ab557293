/*
 * Dialog button listener that requests a runtime permission for a FilterEffectsActivity through
 * AppUtils. The permission and request code are fixed at construction.
 */
package app.editor.callbacks;

import android.content.DialogInterface;

import app.animation.drawable.AppUtils;
import halloween.photo.editor.halloween.photo.frames.frame.FilterEffectsActivity;

public class PermissionClickListener implements DialogInterface.OnClickListener {
    public final FilterEffectsActivity activity;
    public final String permission;
    public final int requestCode;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.requestPermission(activity, permission, requestCode);
    }

    public PermissionClickListener(FilterEffectsActivity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }
}
