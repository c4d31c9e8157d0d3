/*
 * A singleton producer that returns a new SelectAddressDialog each time it is invoked.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.widget.dialog.SelectAddressDialog

internal object SelectAddressDialogFactory : () -> SelectAddressDialog {
  override fun invoke(): SelectAddressDialog {
    return SelectAddressDialog();
  }
}
