package halloween.photo.editor.halloween.photo.frames.frame;

/**
 * One sticker category of the sticker web service (get_sticker_list), read with Gson: its folder
 * name, the URL of its tab icon and the URLs of its stickers.
 */
public class ListSticker {
    public String folder;
    public String icon;
    public String[] stickers;

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }
}
