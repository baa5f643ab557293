/*
 * Named group of ImageItem entries whose photos list starts empty; FolderAdapter reads it for the
 * thumbnail and count.
 */
package app.editor.callbacks;

import java.util.ArrayList;

public class PhotoFolder {
    public String name;
    public ArrayList<ImageItem> photos = new ArrayList<>();
    public PhotoFolder(String name) { this.name = name;  }
}
