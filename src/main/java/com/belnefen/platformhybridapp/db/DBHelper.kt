/*
 * Keeps one Room database for the app, built lazily from the Application given to init and named
 * after the current account, so init must run before db or getDB is first read.
 */
package com.belnefen.platformhybridapp.db

import android.app.Application
import androidx.room.Room
import com.belnefen.platformhybridapp.common.GlobalData
import java.util.concurrent.TimeUnit

/*
 * 初始化工具
 */

object DBHelper {
    private lateinit var mApplication: Application

    fun init(application: Application) {
        this.mApplication = application
    }

    /**
     * The name is fixed on first access, so a later change to the account in GlobalData does not
     * switch databases while this object lives.
     */
    val db by lazy {
        Room.databaseBuilder(mApplication.applicationContext, AppDB::class.java, "release_${GlobalData.userInfo.account}")
            //超过15分钟没有连接就主动关闭数据库
            .setAutoCloseTimeout(15, TimeUnit.MINUTES)
            .build()
    }

    fun getDB(): AppDB {
        return db
    }
}
