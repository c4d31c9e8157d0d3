/* Stand-in for LoadSir's Callback (com.kingja.loadsir, not served): a load state that names its layout. */
package com.kingja.loadsir.callback;

public abstract class Callback {
    protected abstract int onCreateView();
}
