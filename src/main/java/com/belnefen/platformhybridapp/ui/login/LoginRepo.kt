/*
 * Gives login operations (token by account and password, token by QYWechat code, sending and
 * checking a phone code) as suspend functions that each run on Dispatchers.IO.
 */
package com.belnefen.platformhybridapp.ui.login

import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt builds it with no arguments and shares one instance within a ViewModel's scope.
 */
@ViewModelScoped
class LoginRepo @Inject constructor() {
    suspend fun getTokenByAccount(account: String, psw: String) {
        withContext(Dispatchers.IO) {

        }
    }

    suspend fun getTokenByQYWechat(code: String) {
        withContext(Dispatchers.IO) {

        }
    }

    suspend fun sendVerifyCode(phone: String) {
        withContext(Dispatchers.IO) {

        }
    }

    suspend fun verifyCode(phone: String, code: String) {
        withContext(Dispatchers.IO) {

        }
    }
}
