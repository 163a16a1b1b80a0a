/*
 * Supplies the LoadSir error state by returning its layout resource id from onCreateView.
 */
package com.android.base.loadsir;

import com.android.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * loadSir 错误状态
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_error;
    }
}
