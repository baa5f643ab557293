package app.editor.callbacks;

import halloween.photo.editor.halloween.photo.frames.frame.ImagePickerActivity;

/**
 * ImagePickerAdapter's selection listener: tells the picker screen that the selection changed.
 */
public class PickerSelectionListener implements SelectionChangeListener {
    public final ImagePickerActivity activity;

    public PickerSelectionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
