// Stands in for Huawei Scan Kit's HmsScan (com.huawei.hms.ml.scan): one decoded barcode, its text
// (originalValue) and format (scanType, an HmsScanBase constant); Parcelable so it can travel in an Intent.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan extends HmsScanBase implements Parcelable {
    public final int scanType;
    public final String originalValue;

    public HmsScan(int scanType, String originalValue) {
        this.scanType = scanType;
        this.originalValue = originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scanType);
        dest.writeString(originalValue);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readInt(), in.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
