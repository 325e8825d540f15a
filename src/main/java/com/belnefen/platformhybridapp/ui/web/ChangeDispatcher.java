/*
 * Observer that forwards each observed value to one of BridgeWebActivity's static handlers, or to
 * BaseVBVMActivity.handleLoadStatus, based on the selector fixed when the dispatcher is built.
 */
package com.belnefen.platformhybridapp.ui.web;

import androidx.lifecycle.Observer;

import com.belnefen.platformhybridapp.base.BaseVBVMActivity;
import com.belnefen.platformhybridapp.pojo.config.Version;
import com.belnefen.platformhybridapp.widgets.LoadStatus;

/**
 * Routes observed values to the activity's handler picked by the selector.
 */
public final class ChangeDispatcher implements Observer {

    public final BaseVBVMActivity activity;
    public final int selector;

    public ChangeDispatcher(BaseVBVMActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // Selectors 0 to 2 cast the activity to BridgeWebActivity and the value to String or
        // Version. Any other selector, such as 5, expects a LoadStatus. A value of the wrong type
        // throws a ClassCastException.
        switch (selector) {
            case 0 :
                BridgeWebActivity.showMessageDialog((BridgeWebActivity) activity,(String) data);
                break;
            case 1 :
                BridgeWebActivity.handleH5VersionUpdate((BridgeWebActivity) activity,(Version) data);
                break;
            case 2 :
                BridgeWebActivity.showUpdateDialog((BridgeWebActivity) activity,(Version) data);
                break;
            default :
                BaseVBVMActivity.handleLoadStatus(activity,(LoadStatus) data);
        }

    }
}
