/*
 * Shows a ride code screen whose one action, a tap on p, tries to open an external app. initView
 * wires the click, and launchRideApp first asks PackageManager whether the package is installed.
 * If it is, an intent is built from a decoded action and URI, limited to that package, and started
 * only when an activity resolves. If no activity resolves, or the package is missing, a toast is
 * shown instead; the two cases use separate toast messages.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentRideCodeBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 乘车码页面
 */
class RideCodeFragment : BaseFragment1<BaseViewModel, FragmentRideCodeBinding>() {
    
    companion object {
        val TAG = StringDecoder.decode("", "")
    }
    
    private fun initOnclick() {
        mViewBind.run {
            setOnclickNoRepeat(p) { v ->
                when (v) {
                    p -> {
                        // context is null once the fragment is detached, and then the tap does
                        // nothing.
                        context?.let { ctx ->
                            launchRideApp(ctx)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 检查目标应用是否已安装，已安装时通过 URI 打开
     * @param context Context用于检查应用是否安装并启动
     */
    fun launchRideApp(context: Context) {
        val packageName = StringDecoder.decode("", "")

        val packageManager = context.packageManager
        var isInstalled = false
        
        try {
            // Only NameNotFoundException marks the package as absent; any other exception from
            // this call escapes the method.
            packageManager.getPackageInfo(packageName, 0)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            isInstalled = false
        }
        
        if (isInstalled) {
            // 尝试通过 URI 打开应用
            val deepLinkUri = Uri.parse(StringDecoder.decode("", ""))
            val intent = Intent(StringDecoder.decode("", ""), deepLinkUri)
            // Limiting the intent to the checked package stops other apps that handle the same URI
            // from being picked.
            intent.setPackage(packageName)
            
            // Checking for a resolving activity first avoids the exception startActivity throws
            // when nothing in the package can handle the intent.
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent)
            } else {
                // 没有可处理该 Intent 的页面时提示
                Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show()
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        try {
            initOnclick()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
