/* Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: keeps the app-wide list of page
 * state callbacks registered at start-up. */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public final class LoadSir {
    private static final List<Callback> defaultCallbacks = new ArrayList<>();

    private LoadSir() {
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes the callbacks added so far the app-wide default set. */
        public void commit() {
            synchronized (defaultCallbacks) {
                defaultCallbacks.clear();
                defaultCallbacks.addAll(callbacks);
            }
        }
    }
}
