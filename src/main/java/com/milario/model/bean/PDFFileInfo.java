/*
 * Describes a PDF file as a mutable bean that can be passed in Android Parcels, for example inside
 * an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, since a Parcel holds values without names.
 */
package com.milario.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A PDF file on the device: name, path, size in bytes, last change time, and whether it is picked.
 */
public class PDFFileInfo implements Parcelable {
    private String fileName;
    private String filePath;
    private long fileSize;
    private String time;
    private boolean select;

    public PDFFileInfo() {
    }

    protected PDFFileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        time = in.readString();
        // select is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        select = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects and arrays
     * from a Parcel.
     */
    public static final Creator<PDFFileInfo> CREATOR = new Creator<PDFFileInfo>() {
        @Override
        public PDFFileInfo createFromParcel(Parcel in) {
            return new PDFFileInfo(in);
        }

        @Override
        public PDFFileInfo[] newArray(int size) {
            return new PDFFileInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(time);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
