/*
 * Parcelable record of one image: a numeric id, a display name, a file path and its position in a
 * list. The Parcel constructor reads the fields in the same order writeToParcel writes them (long,
 * string, string, int), which Android needs to rebuild the object across intents or saved state.
 */
package app.editor.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {
    public long id;
    public String name;
    public String path;
    /**
     * The three-argument constructor does not set this, so it stays 0 until assigned.
     */
    public int position;

    public ImageItem(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Read order must match writeToParcel; changing one without the other scrambles the values.
     */
    public ImageItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        position = in.readInt();
    }


    @Override
    public String toString() {
        return "Image{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", position=" + position +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(position);
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild instances and arrays.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
