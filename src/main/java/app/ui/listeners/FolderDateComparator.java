package app.ui.listeners;

import halloween.photo.editor.halloween.photo.frames.activities.GridPickerActivity;
import halloween.photo.editor.halloween.photo.frames.model.ImageModel;

import java.io.File;
import java.util.Comparator;

public class FolderDateComparator implements Comparator {
    public FolderDateComparator(ImageModelSorter sorter) {
    }

    // Orders by descending GridPickerActivity.getLastModified of the folder.
    @Override
    public int compare(Object o1, Object o2) {
        ImageModel sortModel1 = (ImageModel) o1;
        ImageModel sortModel2 = (ImageModel) o2;
        long long01 = GridPickerActivity.getLastModified(new File(sortModel1.getPathFolder()));
        long long02 = GridPickerActivity.getLastModified(new File(sortModel2.getPathFolder()));
        int flag;
        if (long01 > long02) {
            flag = 1;
        } else if (GridPickerActivity.getLastModified(new File(sortModel1.getPathFolder())) == GridPickerActivity.getLastModified(new File(sortModel2.getPathFolder()))) {
            flag = 0;
        } else {
            flag = -1;
        }
        // Inverts flag so newer folders sort first: 1 becomes -1 and -1 becomes 1.
        return flag <= 0 ? flag >= 0 ? 0 : 1 : -1;
    }
}
