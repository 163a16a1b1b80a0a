/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: look of contact rows; -1 means "keep the row's default". */
package com.netease.yunxin.kit.contactkit.ui.view;

public class ContactListViewAttrs {
  private int nameTextColor = -1;
  private int nameTextSize = -1;
  private int avatarCornerRadius = -1;

  public int getNameTextColor() { return nameTextColor; }

  public void setNameTextColor(int color) { this.nameTextColor = color; }

  public int getNameTextSize() { return nameTextSize; }

  public void setNameTextSize(int size) { this.nameTextSize = size; }

  public int getAvatarCornerRadius() { return avatarCornerRadius; }

  public void setAvatarCornerRadius(int radius) { this.avatarCornerRadius = radius; }
}
