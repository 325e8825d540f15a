package com.belnefen.platformhybridapp.ui.scan;

import com.belnefen.platformhybridapp.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class ScanVM extends BaseViewModel {

    /**
     * Stays -1 until setSanType is called. No value is range-checked here.
     */
    private int sanType = -1;

    /**
     * Defaults to true, so barcodes are verified unless a caller turns this off.
     */
    private boolean needVerifyBarcode = true;

    @Inject
    public ScanVM() {
    }


    public final int getSanType() {
        return sanType;
    }

    public final void setSanType(int type) {
        sanType = type;
    }

    public final boolean getNeedVerifyBarcode() {
        return needVerifyBarcode;
    }

    public final void setNeedVerifyBarcode(boolean flag) {
        this.needVerifyBarcode = flag;
    }
}
