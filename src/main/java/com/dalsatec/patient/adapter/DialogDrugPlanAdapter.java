/*
 * Binds each medication entry of a DrugPlan hour group into a dialog row: the name, dose and unit
 * joined into one string, plus a status mark. Only the exact status "已完成" gets the selected icon
 * and the highlighted status colour. Any other non-null status shows its own text with the
 * not-done styling, and a null status shows the fixed label "未用药".
 */
package com.dalsatec.patient.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.DrugPlan;

public class DialogDrugPlanAdapter extends BaseQuickAdapter<DrugPlan.HourVOSDTO.VosDTO, BaseViewHolder> {
    public DialogDrugPlanAdapter() {
        super(R.layout.item_drug_plan_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DrugPlan.HourVOSDTO.VosDTO item) {
        //用药内容
        holder.setText(R.id.tv_drug_name, item.getDrugName() + item.getDrugDose() + item.getDoseUnit());
        //用药标记
        if (item.getStatus() != null) {
            // The status is compared as exact text. For example, "已完成 " with a trailing space
            // takes the not-done styling but still shows its own text.
            if (item.getStatus().equals("已完成")) {
                holder.setImageResource(R.id.iv_is_drug, R.mipmap.ic_select_16_sel_yes);
                holder.setTextColor(R.id.tv_is_drug, getContext().getColor(R.color.color_05B68C));
                holder.setTextColor(R.id.tv_drug_name, getContext().getColor(R.color.color_9094A6));
            } else {
                holder.setImageResource(R.id.iv_is_drug, R.mipmap.ic_select_16_sel_no);
                holder.setTextColor(R.id.tv_is_drug, getContext().getColor(R.color.color_9094a6));
                holder.setTextColor(R.id.tv_drug_name, getContext().getColor(R.color.color_1f2635));
            }
            holder.setText(R.id.tv_is_drug, item.getStatus());
        } else {
            // A null status gets the same styling as not done, with a fixed label because there is
            // no status text to show.
            holder.setImageResource(R.id.iv_is_drug, R.mipmap.ic_select_16_sel_no);
            holder.setTextColor(R.id.tv_is_drug, getContext().getColor(R.color.color_9094a6));
            holder.setTextColor(R.id.tv_drug_name, getContext().getColor(R.color.color_1f2635));
            holder.setText(R.id.tv_is_drug, "未用药");
        }
    }
}
