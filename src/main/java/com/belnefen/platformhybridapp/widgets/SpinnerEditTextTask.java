/*
 * Runnable that runs one static SpinnerEditText action chosen by kind. Kind 0 clears the error
 * flag, 1 switches to error mode, and any other value changes the expand view content. Holding the
 * widget and the kind together lets the action run later.
 */
package com.belnefen.platformhybridapp.widgets;

/**
 * 按类型分派的 SpinnerEditText 任务
 */
public final class SpinnerEditTextTask implements Runnable {
    public final SpinnerEditText spinnerEditText;
    public final int kind;

    public SpinnerEditTextTask(SpinnerEditText spinnerEditText, int kind) {
        this.kind = kind;
        this.spinnerEditText = spinnerEditText;
    }

    @Override
    public void run() {
        switch (kind) {
            case TASK_FOR_CLEAR_ERROR_FLAG:
                SpinnerEditText.clearErrorFlagTask(spinnerEditText);
                break;
            case TASK_FOR_CHANGE_TO_ERROR_MODE:
                SpinnerEditText.changeToErrorModeTask(spinnerEditText);
                break;
            default:
                SpinnerEditText.changeExpandViewContentTask(spinnerEditText);
                break;
        }
    }

    static final int TASK_FOR_CLEAR_ERROR_FLAG = 0;
    static final int TASK_FOR_CHANGE_TO_ERROR_MODE = 1;
}
