/*
 * Factory function that builds a new StationBusLineDialog on every call, never a shared instance.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog

internal object BusLineDialogFactory : () -> StationBusLineDialog {

    override fun invoke(): StationBusLineDialog {
        return StationBusLineDialog()
    }
}
