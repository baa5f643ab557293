package app.editor.callbacks;

import android.app.Activity;

/**
 * One tile of GalleryFragment's grids. An album tile (isAlbum) has the album's name, its image count
 * as text and the id and orientation of its newest image; a photo tile has the image's id and
 * orientation. count is how many times the photo is in the selection strip.
 */
public class PhotoItem {
    public final Activity activity;
    public String name;
    public String countText;
    public boolean isAlbum;
    public long id;
    public int orientation;
    public int count;

    public PhotoItem(Activity activity, String name, String countText, boolean isAlbum, long id, int orientation) {
        this.activity = activity;
        this.name = name;
        this.countText = countText;
        this.isAlbum = isAlbum;
        this.id = id;
        this.orientation = orientation;
    }
}
