package app.editor.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A MediaStore bucket in the photo picker: its id, name, photos (newest first) and cover path.
 */
public class PhotoFolder {
    public String id;
    public String name;
    public String cover;
    public List<Photo> photos = new ArrayList<>();

    public PhotoFolder(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
