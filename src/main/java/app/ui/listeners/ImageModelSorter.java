package app.ui.listeners;

import halloween.photo.editor.halloween.photo.frames.model.ImageModel;

import java.util.Collections;
import java.util.List;

/**
 * Orders the grid picker's folders: newest folder first, folders of the same date by name.
 */
public class ImageModelSorter {

    public void sort(List<ImageModel> folders) {
        // The sort is stable, so the name order stays among folders of equal date.
        Collections.sort(folders, new NameComparator(this));
        Collections.sort(folders, new FolderDateComparator(this));
    }
}
