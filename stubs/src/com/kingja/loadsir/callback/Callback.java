/* Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: one page state (loading, error,
 * empty, ...) described by the layout it shows. */
package com.kingja.loadsir.callback;

public abstract class Callback {
    /** Layout resource shown for this state. */
    protected abstract int onCreateView();
}
