/*
 * Declares one no-argument callback to run for the empty-page case.
 */
package com.netease.yunxin.kit.conversationkit.ui;

/**
 * 空页面回调
 */
public interface IEmptyViewCallback {
    void OnEmptyCallback();
}
