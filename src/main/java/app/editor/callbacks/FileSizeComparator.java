/*
 * Compares two gallery photo records. Each record's id becomes a MediaStore external image content
 * URI, and ImagePathResolver turns that URI into a file path. The compared value is then either
 * the image count of the file's parent folder, from the owning GalleryFragment, or the file's
 * length.
 */
package app.editor.callbacks;

import android.net.Uri;
import android.provider.MediaStore;

import g.a.a.a.a.a.media.ImagePathResolver;

import java.io.File;
import java.util.Comparator;

/**
 * Orders media records largest first: in mode 0 by the image count of each one's parent folder,
 * otherwise by each one's file size.
 */
public class FileSizeComparator implements Comparator {
    public final GalleryFragment owner;
    public final int mode;

    public FileSizeComparator(GalleryFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        PhotoItem firstRecord = (PhotoItem) first;
        PhotoItem secondRecord = (PhotoItem) second;
        long firstId = firstRecord.id;
        long secondId = secondRecord.id;
        Uri firstUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(firstId));
        Uri secondUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(secondId));
        // A new resolver is built for every comparison, and each comparison does two path lookups
        // and file reads, so sorting many records repeats this work many times.
        ImagePathResolver resolver = new ImagePathResolver(owner.activity);
        String firstPath = resolver.getPathFromUri(firstUri);
        String secondPath = resolver.getPathFromUri(secondUri);
        File firstDir = new File(new File(firstPath).getParent());
        File secondDir = new File(new File(secondPath).getParent());
        long firstValue;
        // Mode 0 compares image-file counts; every other mode compares the image file's size.
        if (mode == 0) {
            firstValue = owner.countImageFiles(firstDir);
        } else {
            // File.length() returns 0 for a missing file, so in size mode such files sort last.
            firstValue = new File(firstPath).length();
        }

        long secondValue;
        if (mode == 0) {
            secondValue = owner.countImageFiles(secondDir);
        } else {
            secondValue = new File(secondPath).length();
        }

        int result;
        // Larger values come first. With sizes 500 and 200 this returns -1, so the 500-byte file
        // sorts earlier; equal values give 0.
        if (firstValue > secondValue) {
            result = -1;
        } else if (firstValue < secondValue) {
            result = 1;
        } else {
            result = 0;
        }

        return result;
    }
}
