package com.peltenia.ptphoto.app.ext

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Turns a no-argument action into a MaterialDialog callback that runs it and ignores the dialog.
 */
internal class ShowMessageDialogPositiveCallback(private val positiveAction: () -> Unit) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        positiveAction.invoke()
    }
}
