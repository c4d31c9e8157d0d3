/*
 * An AlertDialog whose message lists the non-null contacts one per line and whose OK button
 * dismisses it; with both contacts null the message is empty.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.app.AlertDialog
import android.content.Context

/** Customer-service contacts (WeChat, QQ) from the service-centre config. */
class CustomServiceDialog(context: Context, wxContact: String?, qqContact: String?) : AlertDialog(context) {
    init {
        setMessage(listOfNotNull(wxContact, qqContact).joinToString("\n"))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> dismiss() }
    }
}
