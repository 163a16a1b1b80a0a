/*
 * Declares a callback telling a listener whether the empty page should show.
 */
package com.netease.yunxin.kit.conversationkit.ui;

/**
 * 展示空页面
 */
public interface IEmptyViewListener {
    void showEmpty(boolean isEmpty);
}
