// Stand-in for LoadSir (com.kingja.loadsir, not served): a load-state page given by its layout.
package com.kingja.loadsir.callback

abstract class Callback {
    /** the layout shown for this state */
    protected abstract fun onCreateView(): Int
}
