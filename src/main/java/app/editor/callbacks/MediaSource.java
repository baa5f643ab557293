/*
 * Parcelable pair of a source name and an enabled flag, so instances can travel in a Parcel, for
 * example through an Intent. CAMERA_SOURCE is a shared instance named Camera with the flag off.
 */
package app.editor.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaSource implements Parcelable {
    public static final MediaSource CAMERA_SOURCE = new MediaSource("Camera", false);
    public final String name;
    public final boolean enabled;

    public MediaSource(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }


    public MediaSource(Parcel in) {
        name = in.readString();
        // Reads must follow writeToParcel's order, name then flag; any nonzero byte is read as
        // true.
        enabled = in.readByte() != 0;
    }

    public static final Creator<MediaSource> CREATOR = new Creator<MediaSource>() {
        @Override
        public MediaSource createFromParcel(Parcel in) {
            return new MediaSource(in);
        }

        @Override
        public MediaSource[] newArray(int size) {
            return new MediaSource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (enabled ? 1 : 0));
    }
}
