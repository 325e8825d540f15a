/*
 * Routes observed String values to static LoginActivity handlers, picking the handler from the
 * type given at construction.
 */
package com.belnefen.platformhybridapp.ui.login;

import androidx.lifecycle.Observer;

// type selects which LoginActivity handler receives the observed value
public final class LoginMessageObserver implements Observer {
    public final int type;
    public final LoginActivity activity;

    public LoginMessageObserver(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The cast expects a String: another type throws ClassCastException, while null
                // passes through to the handler.
                LoginActivity.handleVerifyCodeResult(this.activity, (String) obj);
                return;
            // Any type other than 0, for example 1, goes to the login-result handler.
            default:
                LoginActivity.handleLoginResult(this.activity, (String) obj);
                return;
        }
    }
}
