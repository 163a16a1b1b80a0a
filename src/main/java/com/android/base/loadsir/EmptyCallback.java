/*
 * Supplies the LoadSir empty-data state by returning its layout resource id from onCreateView.
 */
package com.android.base.loadsir;

import com.android.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * loadSir 无数据状态
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_empty;
    }
}
