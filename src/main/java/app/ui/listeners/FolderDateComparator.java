/*
 * A comparator that puts ImageModel entries with a more recently modified folder first, by the
 * folder times from GridPickerActivity.getLastModified.
 */
package app.ui.listeners;

import halloween.photo.editor.halloween.photo.frames.activities.GridPickerActivity;
import halloween.photo.editor.halloween.photo.frames.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public class FolderDateComparator implements Comparator<ImageModel> {
    /**
     * The sorter argument is ignored.
     */
    public FolderDateComparator(ImageModelSorter sorter) {
    }

    // Orders by descending GridPickerActivity.getLastModified of the folder.
    @Override
    public int compare(ImageModel model1, ImageModel model2) {
        long modified1 = GridPickerActivity.getLastModified(new File(model1.getPathFolder()));
        long modified2 = GridPickerActivity.getLastModified(new File(model2.getPathFolder()));
        // For example, times 200 and 100 give order 1, so model1 comes first. Equal times give 0.
        int order;
        if (modified1 > modified2) {
            order = 1;
        } else if (GridPickerActivity.getLastModified(new File(model1.getPathFolder())) == GridPickerActivity.getLastModified(new File(model2.getPathFolder()))) {
            order = 0;
        } else {
            order = -1;
        }
        // Inverts order so newer folders sort first: 1 becomes -1 and -1 becomes 1.
        return order <= 0 ? order >= 0 ? 0 : 1 : -1;
    }
}
