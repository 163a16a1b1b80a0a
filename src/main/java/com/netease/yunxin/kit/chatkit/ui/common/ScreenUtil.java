package com.netease.yunxin.kit.chatkit.ui.common;

/**
 * The chat views' name for {@link com.android.base.util.ScreenUtil}.
 */
public class ScreenUtil extends com.android.base.util.ScreenUtil {
}
