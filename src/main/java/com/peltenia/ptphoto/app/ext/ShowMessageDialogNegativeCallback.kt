package com.peltenia.ptphoto.app.ext

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Adapts a no-argument action into a MaterialDialog callback and ignores the dialog argument.
 */
internal class ShowMessageDialogNegativeCallback(private val negativeAction: () -> Unit) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        negativeAction.invoke()
    }
}
