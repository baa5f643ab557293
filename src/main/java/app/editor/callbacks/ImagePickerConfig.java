/*
 * Carries the image picker's settings to ImagePickerActivity inside a Parcel. writeToParcel writes
 * every field in one fixed order, and the Parcel constructor reads them back in exactly that
 * order. Because of this, any field added, removed or moved on one side must change on the other
 * side too. Booleans travel as single bytes, and CREATOR is how Android rebuilds the object on the
 * receiving side.
 */
package app.editor.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The image picker's settings, passed to ImagePickerActivity as a Parcelable.
 */
public class ImagePickerConfig implements Parcelable {
    public String assetPath;
    public String thumbnailPath;
    public String fullPath;
    public String displayName;
    public String group;
    public String key;
    public boolean noTransition;
    public boolean multipleMode;
    public boolean folderMode;
    public boolean isDownloaded;
    public int limit;
    public String doneTitle;
    public String folderTitle;
    public String imageTitle;
    public String limitMessage;
    public MediaSource source;
    public boolean alwaysShowDone;
    public boolean keepScreenOn;
    public int requestCode;
    public ArrayList<ImageItem> selectedImages;

    /**
     * Leaves every field at its Java default: null strings, null source and list, false flags, and
     * 0 for limit and requestCode.
     */
    public ImagePickerConfig() {
    }

    /**
     * Reads by position only, so a read out of step with writeToParcel puts values into the wrong
     * fields instead of failing.
     */
    public ImagePickerConfig(Parcel in) {
        assetPath = in.readString();
        thumbnailPath = in.readString();
        fullPath = in.readString();
        displayName = in.readString();
        group = in.readString();
        key = in.readString();
        // Any non-zero byte reads as true, while writeToParcel only ever writes 0 or 1.
        noTransition = in.readByte() != 0;
        multipleMode = in.readByte() != 0;
        folderMode = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        limit = in.readInt();
        doneTitle = in.readString();
        folderTitle = in.readString();
        imageTitle = in.readString();
        limitMessage = in.readString();
        // MediaSource's class loader lets the nested Parcelable be found when it is read back.
        source = in.readParcelable(MediaSource.class.getClassLoader());
        alwaysShowDone = in.readByte() != 0;
        keepScreenOn = in.readByte() != 0;
        requestCode = in.readInt();
        // Pairs with writeTypedList. A null selectedImages list is written as -1 and read back as null, not
        // as an empty list.
        selectedImages = in.createTypedArrayList(ImageItem.CREATOR);
    }

    /**
     * Android finds this factory by the field name CREATOR, so it must stay public, static and
     * named this way.
     */
    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(assetPath);
        parcel.writeString(thumbnailPath);
        parcel.writeString(fullPath);
        parcel.writeString(displayName);
        parcel.writeString(group);
        parcel.writeString(key);
        parcel.writeByte((byte) (noTransition ? 1 : 0));
        parcel.writeByte((byte) (multipleMode ? 1 : 0));
        parcel.writeByte((byte) (folderMode ? 1 : 0));
        parcel.writeByte((byte) (isDownloaded ? 1 : 0));
        parcel.writeInt(limit);
        parcel.writeString(doneTitle);
        parcel.writeString(folderTitle);
        parcel.writeString(imageTitle);
        parcel.writeString(limitMessage);
        // The write flags given to this method are passed on to the nested source unchanged.
        parcel.writeParcelable(source, i);
        parcel.writeByte((byte) (alwaysShowDone ? 1 : 0));
        parcel.writeByte((byte) (keepScreenOn ? 1 : 0));
        parcel.writeInt(requestCode);
        parcel.writeTypedList(selectedImages);
    }
}
