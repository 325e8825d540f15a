// Stands in for Huawei Scan Kit's RemoteView (com.huawei.hms.hmsscankit, not served here): the camera
// preview that decodes barcodes. There is no camera on this host, so it is an empty FrameLayout and the
// host plays the camera: deliver(values...) builds one HmsScan per value (scanType = the first format
// given to the Builder) and passes the array to the OnResultCallback, as a decoded camera frame would.
// Like the camera, it scans only between onResume and onPause, and stops after one result unless built
// with setContinuouslyScan(true). switchLight flips lightStatus (the torch).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class RemoteView extends FrameLayout {
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private final boolean continuouslyScan;
    private final int format;
    private OnResultCallback callback;
    private boolean scanning;
    private boolean lightStatus;

    private RemoteView(Activity activity, boolean continuouslyScan, int format) {
        super(activity);
        this.continuouslyScan = continuouslyScan;
        this.format = format;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }

    public void switchLight() {
        lightStatus = !lightStatus;
    }

    public boolean getLightStatus() {
        return lightStatus;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The host's camera: decodes [values] as one frame. Returns false (and calls nothing) when the view
     * is not scanning or has no callback.
     */
    public boolean deliver(String... values) {
        if (!scanning || callback == null) {
            return false;
        }
        HmsScan[] result = new HmsScan[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new HmsScan(format, values[i]);
        }
        scanning = continuouslyScan;
        callback.onResult(result);
        return true;
    }

    public static class Builder {
        private Activity activity;
        private boolean continuouslyScan;
        private int format = HmsScanBase.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** The area of the preview that is decoded; there is no preview here. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /**
         * Keeps only format and ignores otherFormats, and every result then carries format as its
         * scanType; Scan Kit decodes all the formats given and gives each result the format it
         * actually found.
         */
        public Builder setFormat(int format, int... otherFormats) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, continuouslyScan, format);
        }
    }
}
