/*
 * Plain data holder for an album; the id and index lists start empty, while entries starts null.
 */
package app.editor.callbacks;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbum {
    public List<PhotoItem> entries;
    public List<Long> ids = new ArrayList<>();
    public List<Integer> indexes = new ArrayList<>();
    public int position;
    public String title;
    public long timestamp;
}
