/*
 * Turns a choice made in the address-selection dialog into navigation. It passes the name of the
 * first selected address to BusLineSelectAddress2Activity, using the fragment's context.
 */
package com.peltenia.ptphoto.ui.fragment

import android.content.Context
import com.peltenia.ptphoto.data.model.AddressBean
import com.peltenia.ptphoto.ui.activity.BusLineSelectAddress2Activity
import com.peltenia.ptphoto.ui.widget.dialog.SelectAddressDialog

/**
 * 自定义 地址选择监听
 */
class AddressSelectCallback(private val fragment: RouteNavigationHome2Fragment) : SelectAddressDialog.OnAddressSelectedListener {

    override fun onAddressSelected(selectedAddress: List<AddressBean.AddressItemBean>?) {
        // Only the first item counts. A null or empty list, or a first item with a null name,
        // starts nothing.
        val addressName = selectedAddress?.firstOrNull()?.name
        // A fragment that is no longer attached has no context, so nothing is started then either.
        val context: Context? = fragment.context
        context?.let {
            addressName?.let { name ->
                BusLineSelectAddress2Activity.start(it, name)
            }
        }
    }
}
