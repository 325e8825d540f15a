/*
 * A dialog fragment with an editable text field prefilled from input, an optional title and up to
 * two buttons. The caller configures it by setting its mutable properties in the block passed to
 * create, then calls show. onViewCreated copies those properties into the views, and the confirm
 * button passes the field's current text to confirmClickCallback. If both button texts are empty,
 * show returns the dialog without displaying it.
 */
package com.belnefen.platformhybridapp.dialogs

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.base.BaseDialogFragment
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.common.expand.click
import com.belnefen.platformhybridapp.databinding.LayoutInputDialogBinding

//输入框
class InputDialog : BaseDialogFragment<LayoutInputDialogBinding, BaseViewModel>(R.layout.layout_input_dialog) {
    override val mViewModel: BaseViewModel by viewModels()
    /**
     * These defaults are read from string resources when the instance is constructed.
     */
    var title: String = StringUtils.getString(R.string.tips)
    var input: String = ""
    var showTitle: Boolean = true
    var showCancel: Boolean = true
    var autoDismiss = true
    override fun getShowTag() = "InputDialog"

    override fun getResize(): Point {
        val point = Point()
        // Width is 85% of the screen, so 1080 px gives 918. The y value stays 0.
        point.x = (ScreenUtils.getScreenWidth() * 0.85f).toInt()
        return point
    }

    var cancelBtnText: String = StringUtils.getString(R.string.cancel)
    var confirmBtnText: String = StringUtils.getString(R.string.confirm)
    var cancelClickCallback: (() -> Unit)? = null
    var confirmClickCallback: ((String) -> Unit)? = null
    var canCancel: Boolean = true
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callbacks drops the dialog's references to the caller's lambdas once the
        // view is gone.
        cancelClickCallback = null
        confirmClickCallback = null
    }

    override fun isApplyAnimation(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // canCancel is read only here, so it must be set before the view is created.
        isCancelable = canCancel
        if (cancelBtnText.isNotEmpty() || confirmBtnText.isNotEmpty()) {
            val tvLeftButton: AppCompatTextView = mViewBinding.tvLeftButton
            val tvRightButton: AppCompatTextView = mViewBinding.tvRightButton
            mViewBinding.tvEditText.setText(input)
            // This places the cursor after the prefilled text.
            mViewBinding.tvEditText.setSelection(input.length)
            mViewBinding.tvTitle.text = title
            mViewBinding.tvTitle.visibility = if (showTitle) VISIBLE else GONE
            // When this fails, the left button keeps whatever visibility the layout gives it.
            if (cancelBtnText.isNotEmpty() && showCancel) {
                tvLeftButton.text = cancelBtnText
                tvLeftButton.gravity = Gravity.CENTER
                tvLeftButton.click {
                    //取消
                    cancelClickCallback?.invoke()
                    // With autoDismiss false, the dialog stays open after the callback, and the
                    // caller must dismiss it.
                    if (autoDismiss) dismiss()
                }
                tvLeftButton.visibility = VISIBLE
            }
            if (confirmBtnText.isNotEmpty()) {
                tvRightButton.text = confirmBtnText
                tvRightButton.gravity = Gravity.CENTER
                tvRightButton.click {
                    //确认
                    confirmClickCallback?.invoke(mViewBinding.tvEditText.text?.toString() ?: "")
                    if (autoDismiss) dismiss()
                }
                tvRightButton.visibility = VISIBLE
            }
        }
    }

    override fun show(manager: FragmentManager): BaseDialogFragment<LayoutInputDialogBinding, BaseViewModel> {
        // With no button text at all, nothing is shown and the unshown instance is returned.
        if (cancelBtnText.isEmpty() && confirmBtnText.isEmpty()) {
            return this
        } else {
            return super.show(manager)
        }
    }

    override fun initBinding(view: View): LayoutInputDialogBinding {
        return LayoutInputDialogBinding.bind(view)
    }

    companion object {
        /**
         * 构建对象Builder
         */
        fun create(block: InputDialog.() -> Unit): InputDialog {
            // apply runs the block on the new instance, so its properties are set before show is
            // called.
            return InputDialog().apply(block)
        }
    }
}
