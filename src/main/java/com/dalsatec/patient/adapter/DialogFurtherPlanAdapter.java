/*
 * Shows each referral reminder of a FurtherPlan as a single text row in a dialog list.
 */
package com.dalsatec.patient.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.FurtherPlan;

public class DialogFurtherPlanAdapter extends BaseQuickAdapter<FurtherPlan.ReferralRemindsDTO, BaseViewHolder> {

    public DialogFurtherPlanAdapter() {
        super(R.layout.item_further_plan_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FurtherPlan.ReferralRemindsDTO item) {
        // getContext here is the reminder's text field, not the adapter's Android Context.
        holder.setText(R.id.tv_desc, item.getContext());
    }
}
