/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a RecyclerView row bound to one item of type T. */
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
  protected ViewHolderClickListener<T> itemListener;

  public BaseViewHolder(View itemView) { super(itemView); }

  public abstract void onBindData(T data, int position);

  public void setItemOnClickListener(ViewHolderClickListener<T> listener) { this.itemListener = listener; }
}
