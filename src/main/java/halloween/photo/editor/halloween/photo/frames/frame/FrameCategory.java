package halloween.photo.editor.halloween.photo.frames.frame;

import java.io.Serializable;

/**
 * One frame category of the content server's frame list (Gson fills the fields by their JSON
 * names). Serializable because AdsManager.openFrameCategory puts it in the "frame" extra.
 */
public class FrameCategory implements Serializable {
    private String title;
    private String folder;
    private String frame_number;
    private String ratio;
    private String is_masking;
    private int collage_num;
    private int collage_type;

    public String getTitle() {
        return title;
    }

    public String getFolder() {
        return folder;
    }

    public String getFrame_number() {
        return frame_number;
    }

    public String getRatio() {
        return ratio;
    }

    public String getIs_masking() {
        return is_masking;
    }

    public int getCollage_num() {
        return collage_num;
    }

    public int getCollage_type() {
        return collage_type;
    }
}
