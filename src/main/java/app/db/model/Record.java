/*
 * Plain record model whose string fields and one flag can be sent through an Android Parcel and
 * rebuilt from it.
 */
package app.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Record implements Parcelable {

    public String title;

    public String content;

    public boolean flagged;

    public String createdAt;

    public String updatedAt;

    public String id;

    public String path;

    public String letter;

    public Record() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel order differs from field order and must match the Parcel constructor exactly, or
        // fields come back shifted.
        out.writeString(title);
        out.writeString(content);
        out.writeString(id);
        out.writeString(createdAt);
        out.writeString(updatedAt);
        out.writeString(path);
        out.writeString(letter);
        // The flag travels as one byte, 1 or 0.
        out.writeByte((byte) (flagged ? 1 : 0));
    }

    public static final Parcelable.Creator<Record> CREATOR
            = new Parcelable.Creator<Record>() {
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    public Record(Parcel in) {
        title = in.readString();
        content = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        path = in.readString();
        letter = in.readString();
        // Any nonzero byte reads back as true.
        flagged = (in.readByte()) != 0;
    }
}
