package app.editor.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Frame metadata passed between components as a Parcelable.
 */
public class FrameSettings implements Parcelable {
    public String assetPath;
    public String thumbnailPath;
    public String fullPath;
    public String displayName;
    public String group;
    public String key;
    public boolean isNew;
    public boolean isFree;
    public boolean isSelected;
    public boolean isDownloaded;
    public int sortOrder;
    public String iconName;
    public String previewName;
    public String shapeName;
    public String description;
    public MediaSource source;
    public boolean isFavorite;
    public boolean isHidden;
    public int viewType;
    public ArrayList<ImageItem> items;

    public FrameSettings() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or every later field is misread.
     */
    public FrameSettings(Parcel in) {
        assetPath = in.readString();
        thumbnailPath = in.readString();
        fullPath = in.readString();
        displayName = in.readString();
        group = in.readString();
        key = in.readString();
        isNew = in.readByte() != 0;
        isFree = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        isDownloaded = in.readByte() != 0;
        sortOrder = in.readInt();
        iconName = in.readString();
        previewName = in.readString();
        shapeName = in.readString();
        description = in.readString();
        // Uses MediaSource's class loader so the nested Parcelable can be rebuilt. A null source
        // is written and read back as null.
        source = in.readParcelable(MediaSource.class.getClassLoader());
        isFavorite = in.readByte() != 0; //favorite
        isHidden = in.readByte() != 0; //hidden
        viewType = in.readInt(); //viewType
        // Pairs with writeTypedList. A null items list is written as -1 and read back as null, not
        // as an empty list.
        items = in.createTypedArrayList(ImageItem.CREATOR);
    }

    public static final Creator<FrameSettings> CREATOR = new Creator<FrameSettings>() {
        @Override
        public FrameSettings createFromParcel(Parcel in) {
            return new FrameSettings(in);
        }

        @Override
        public FrameSettings[] newArray(int size) {
            return new FrameSettings[size];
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
        parcel.writeByte((byte) (isNew ? 1 : 0));
        parcel.writeByte((byte) (isFree ? 1 : 0));
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isDownloaded ? 1 : 0));
        parcel.writeInt(sortOrder);
        parcel.writeString(iconName);
        parcel.writeString(previewName);
        parcel.writeString(shapeName);
        parcel.writeString(description);
        // Booleans are written as single bytes, 1 or 0. The reader treats any nonzero byte as
        // true.
        parcel.writeParcelable(source, i);
        parcel.writeByte((byte) (isFavorite ? 1 : 0));
        parcel.writeByte((byte) (isHidden ? 1 : 0));
        parcel.writeInt(viewType);
        parcel.writeTypedList(items);
    }
}
