/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: clicks on a list row; return true when handled. */
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;

public interface ViewHolderClickListener<T> {
  boolean onClick(View view, T data, int position);

  default boolean onAvatarClick(View view, T data, int position) { return false; }

  default boolean onLongClick(View view, T data, int position) { return false; }

  default boolean onAvatarLongClick(View view, T data, int position) { return false; }
}
