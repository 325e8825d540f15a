/*
 * Activity-result callback that passes each result to a BridgeWebActivity handler chosen by the
 * selector: 0 expects a Boolean photo result, 1 a single Uri, and any other value a List of Uri.
 */
package com.belnefen.platformhybridapp.ui.web;

import androidx.activity.result.ActivityResultCallback;

import android.net.Uri;

import java.util.List;

public final class ResultDispatcher implements ActivityResultCallback {

    public final BridgeWebActivity activity;
    public final int selector;

    public ResultDispatcher(BridgeWebActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (selector) {
            case 0:
                BridgeWebActivity.handlePhotoResult(activity,(Boolean) result);
                break;
            case 1:
                BridgeWebActivity.handleSingleFileSelected(activity,(Uri) result);
                break;
            default:
                // A result that is not a List throws a ClassCastException here, and its elements
                // are not checked as Uri at this point.
                BridgeWebActivity.handleMultipleFilesSelected(activity,(List<Uri>) result);
                break;
        }
    }
}
