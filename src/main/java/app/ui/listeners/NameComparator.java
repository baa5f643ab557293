package app.ui.listeners;

import halloween.photo.editor.halloween.photo.frames.model.ImageModel;

import java.util.Comparator;

public class NameComparator implements Comparator {
    public NameComparator(ImageModelSorter sorter) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Case-insensitive name order; a null name throws NullPointerException.
        return ((ImageModel) o1).getName().compareToIgnoreCase(((ImageModel) o2).getName());
    }
}
