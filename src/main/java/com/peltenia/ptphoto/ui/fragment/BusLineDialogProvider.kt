/*
 * Creates a fresh StationBusLineDialog on each call rather than reusing one instance.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog

internal object BusLineDialogProvider : () -> StationBusLineDialog {
    override fun invoke(): StationBusLineDialog = StationBusLineDialog()
}
