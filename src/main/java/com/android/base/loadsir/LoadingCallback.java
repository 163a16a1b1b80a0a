/*
 * Supplies the LoadSir loading state by returning its layout resource id from onCreateView.
 */
package com.android.base.loadsir;

import com.android.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * loadSir 加载状态
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
