/*
 * Shows and hides one loading dialog kept in a file-level field. The show functions build a
 * MaterialDialog with the progress layout only when the stored one belongs to another window, and
 * then show it. The dismiss functions close whatever the field holds and clear it, so the next
 * show builds a new one.
 */
package com.peltenia.ptphoto.app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.app.util.ThemeColors

/**
 * Null when nothing is showing; activity and fragment callers share it.
 */
private var loadingDialog: MaterialDialog? = null

/**
 * 关闭等待框
 */
fun dismissLoading(activity: Activity) {
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * 关闭等待框
 */
fun dismissLoadingFragment(fragment: Fragment) {
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * 显示等待框
 */
fun showLoading(activity: AppCompatActivity, content: String) {
    // Skips showing on an activity that is finishing or destroyed, because its window is going
    // away.
    if (!activity.isFinishing && !activity.isDestroyed) {
        // A null field compares unequal, so the first call always builds a dialog.
        if (loadingDialog?.windowContext != activity) {
            // Back may cancel it but an outside touch may not; a cancelled dialog stays in the
            // field, so a later show reuses it.
            loadingDialog = MaterialDialog(activity)
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(12f)
                .customView(R.layout.layout_custom_progress_dialog_view)
                .lifecycleOwner(activity)
            loadingDialog?.getCustomView()?.run {
                this.findViewById<TextView>(R.id.loading_tips).text = content
                this.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ThemeColors.createDefaultTint(activity)
            }
        }
        loadingDialog?.show()
    }
}

fun showLoadingFragment(fragment: Fragment, content: String) {
    // 确保fragment与activity 绑定了
    fragment.activity?.let { activity ->
        if (!activity.isFinishing) {
            if (loadingDialog?.windowContext != activity) {
                // Bound to the fragment's lifecycle, while its window is still the host activity,
                // so showLoading for that activity reuses it.
                loadingDialog = MaterialDialog(activity)
                    .cancelable(true)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(12f)
                    .customView(R.layout.layout_custom_progress_dialog_view)
                    .lifecycleOwner(fragment)
                loadingDialog?.getCustomView()?.run {
                    this.findViewById<TextView>(R.id.loading_tips).text = content
                    this.findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ThemeColors.createDefaultTint(activity)
                }
            }
            loadingDialog?.show()
        }
    }
}
