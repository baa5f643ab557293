/*
 * Puts a new bitmap into the editor activity, then clears the existing stickers and shows the top
 * tools, in that order, on whichever thread runs it.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;

import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

public class ShowBitmapTask
        implements Runnable {
    public final PhotoEditorActivity activity;
    public final Bitmap bitmap;

    @Override
    public void run() {
        this.activity.setEditBitmap(this.bitmap);
        this.activity.clearStickers();
        this.activity.setTopToolsVisible(true);
    }
    
    public ShowBitmapTask(final PhotoEditorActivity activity, final Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
