package halloween.photo.editor.halloween.photo.frames.model;

/**
 * A photo folder of the grid picker: its name, its path and the newest photo as its cover.
 */
public class ImageModel {
    private final String name;
    private final String pathFolder;
    private final String pathFile;

    public ImageModel(String name, String pathFolder, String pathFile) {
        this.name = name;
        this.pathFolder = pathFolder;
        this.pathFile = pathFile;
    }

    public String getName() {
        return name;
    }

    public String getPathFolder() {
        return pathFolder;
    }

    public String getPathFile() {
        return pathFile;
    }
}
