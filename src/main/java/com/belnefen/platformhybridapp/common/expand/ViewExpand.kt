package com.belnefen.platformhybridapp.common.expand

import android.view.View
import androidx.annotation.IntRange
import com.blankj.utilcode.util.ClickUtils

/**
 * 解决快速点击问题
 */
fun View.click(
    @IntRange(
        from = 0L
    ) duration: Long = 500L, block: (view: View) -> Unit
) =
    ClickUtils.applySingleDebouncing(this, duration, ClickDispatcher(block, 0))

/**
 * [ClickDispatcher] 类型0的回调：把点击交给 [click] 的 block
 */
fun dispatchClick(block: (view: View) -> Unit, view: View) = block(view)
