/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: one entry of the long-press menu: its label and action id. */
package com.netease.yunxin.kit.chatkit.ui.view.popmenu;

public class ChatPopMenuAction {
  private final String title;
  private final String action;

  public ChatPopMenuAction(String title, String action) {
    this.title = title;
    this.action = action;
  }

  public String getTitle() { return title; }

  public String getAction() { return action; }
}
