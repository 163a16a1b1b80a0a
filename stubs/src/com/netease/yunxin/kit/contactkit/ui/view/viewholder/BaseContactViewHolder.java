/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: a contact row: the constructor makes a full-width frame and lets the subclass inflate its
 * binding into it (initViewBinding), then onBind fills it. */
package com.netease.yunxin.kit.contactkit.ui.view.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListViewAttrs;

public abstract class BaseContactViewHolder extends RecyclerView.ViewHolder {
  public BaseContactViewHolder(ViewGroup parent) {
    super(new FrameLayout(parent.getContext()));
    itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    initViewBinding(LayoutInflater.from(parent.getContext()), (ViewGroup) itemView);
  }

  public abstract void initViewBinding(LayoutInflater inflater, ViewGroup container);

  public abstract void onBind(BaseContactBean bean, int position, ContactListViewAttrs attrs);
}
