/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: chat page customisation. chatViewCustomPatient is a field the app's fork added; the stock
 * chatViewCustom has the same type here, because the fork's code null-checks one and applies the other. */
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustomPatient;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IChatInputMenu;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IPermissionListener;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenuClickListener;

public class ChatUIConfig {
  public MessageProperties messageProperties;
  public IChatFactory chatFactory;
  public IChatViewCustomPatient chatViewCustom;
  public IChatViewCustomPatient chatViewCustomPatient;
  public IChatPopMenu chatPopMenu;
  public IMessageItemClickListener messageItemClickListener;
  public IPermissionListener permissionListener;
  public IChatInputMenu chatInputMenu;
  public IChatPopMenuClickListener popMenuClickListener;
}
