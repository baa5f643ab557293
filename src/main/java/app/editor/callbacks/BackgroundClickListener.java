/*
 * Handles a tap on a background list entry: entry 0 opens the image picker for a custom
 * background, and any other entry downloads a numbered background image into the editor.
 */
package app.editor.callbacks;

import android.view.MotionEvent;
import android.view.View;

import halloween.photo.editor.halloween.photo.frames.frame.ListBackground;
import halloween.photo.editor.halloween.photo.frames.frame.PhotoEditorActivity;

import java.util.Locale;

public class BackgroundClickListener implements TouchCallback {
    public final ListBackground.ListBackgroundAdapter adapter;
    public final int position;
    public final Object item;

    @Override
    public void onTouch(View view, MotionEvent event) {
        if (adapter != null) {
            // The first entry opens the image picker for a custom background
            if (((Integer) item).intValue() == 0) {
                PhotoEditorActivity activity = adapter.owner.editorActivity;
                activity.isAddingCollagePhoto = true;
                activity.openImagePicker(false, 101, 1);
            } else {
                // item only decides the picker case; the number used here comes from the adapter
                // list at position. For example, 5 is formatted with Locale.US into
                // backgroundUrlFormat, so the digits stay ASCII in any locale.
                int number = adapter.items.get(position).intValue();
                String path = String.format(Locale.US, UrlConstants.backgroundUrlFormat, number);
                PhotoEditorActivity activity = adapter.owner.editorActivity;
                // Skips the download when photo loading is off or this path is already current.
                // currentKey is set before the download starts, so repeated taps on the same entry
                // are ignored.
                if (activity.canLoadPhoto && !activity.currentKey.equals(path)) {
                    activity.currentKey = path;
                    activity.downloadImage(path, EditorTab.BACKGROUND);
                }
            }
        }
    }

    public BackgroundClickListener(ListBackground.ListBackgroundAdapter adapter, int position, Object item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
