package app.editor.models;

/**
 * One photo of the photo picker: its MediaStore id and file path.
 */
public class Photo {
    public int id;
    public String path;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }
}
