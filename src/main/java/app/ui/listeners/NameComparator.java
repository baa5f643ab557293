/*
 * Orders ImageModel entries alphabetically by name, ignoring case. The sorter argument is not
 * kept.
 */
package app.ui.listeners;

import halloween.photo.editor.halloween.photo.frames.model.ImageModel;

import java.util.Comparator;

public class NameComparator implements Comparator<ImageModel> {
    public NameComparator(ImageModelSorter sorter) {
    }

    @Override
    public int compare(ImageModel model1, ImageModel model2) {
        return model1.getName().compareToIgnoreCase(model2.getName());
    }
}
