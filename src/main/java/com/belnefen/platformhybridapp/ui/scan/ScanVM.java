/*
 * Holds two settings for a scan screen, an integer scan type and a flag for whether barcodes need
 * verifying, each with a plain getter and setter.
 */
package com.belnefen.platformhybridapp.ui.scan;

import com.belnefen.platformhybridapp.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class ScanVM extends BaseViewModel {

    /**
     * Stays -1 until setScanType is called. No value is range-checked here.
     */
    private int scanType = -1;

    /**
     * Starts true; only setNeedVerifyBarcode changes it.
     */
    private boolean needVerifyBarcode = true;

    /**
     * No-argument constructor, so ScanVM_Factory can build an instance with new ScanVM().
     */
    @Inject
    public ScanVM() {
    }


    public final int getScanType() {
        return scanType;
    }

    public final void setScanType(int type) {
        scanType = type;
    }

    public final boolean getNeedVerifyBarcode() {
        return needVerifyBarcode;
    }

    public final void setNeedVerifyBarcode(boolean flag) {
        this.needVerifyBarcode = flag;
    }
}
