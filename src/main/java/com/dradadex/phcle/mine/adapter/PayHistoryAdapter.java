/*
 * Binds each order to a row by filling in its order number and its amount.
 */
package com.dradadex.phcle.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradadex.phcle.R;
import com.dradadex.phcle.mine.bean.PayHistoryInfo;

/**
 * One order a row, with its refund and copy controls.
 */
public class PayHistoryAdapter extends BaseQuickAdapter<PayHistoryInfo.DataBean, BaseViewHolder> {

    public PayHistoryAdapter() {
        super(R.layout.item_pay_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayHistoryInfo.DataBean item) {
        holder.setText(R.id.tv_order_no, item.getOrderNo());
        // The amount is shown exactly as the backend's string, with no number formatting.
        holder.setText(R.id.tv_amount, item.getAmount());
    }
}
