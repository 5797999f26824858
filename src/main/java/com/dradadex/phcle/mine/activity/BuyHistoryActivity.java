/*
 * Lists the user's purchase records and lets them copy an order number or start a refund. initView
 * finds the views and registers for EventBus, then initData sets up the title bar and adapter and
 * asks the presenter to load the history. The result arrives in onHistoryLoaded, which keeps the
 * whole PayHistoryInfo because a refund needs its channel text and reason list. An
 * update_order_info event triggers a reload, and onDestroy unregisters from EventBus.
 */
package com.dradadex.phcle.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;
import com.dradadex.phcle.member.ApplyRefundActivity;
import com.dradadex.phcle.mine.adapter.PayHistoryAdapter;
import com.dradadex.phcle.mine.bean.PayHistoryInfo;
import com.dradadex.phcle.widget.titlebar.CommonTitleBar;

import common.EventMessage;

import contract.BuyHistoryContract;

import java.util.ArrayList;

import model.BuyHistoryModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.BuyHistoryPresenter;

import utils.CommonUtils;
import utils.ToastUtils;

public class BuyHistoryActivity extends BaseActivity<BuyHistoryPresenter, BuyHistoryModel> implements BuyHistoryContract.BuyHistoryView {
    public LinearLayoutCompat emptyContainer;
    public RecyclerView historyRecycler;
    public CommonTitleBar titleBar;
    public PayHistoryAdapter adapter;
    /**
     * This is null until the first load returns, and refund taps are ignored while it is null.
     */
    public PayHistoryInfo payHistoryInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_history;
    }

    @Override
    public void initData() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.getCenterTextView().setText(getResources().getString(R.string.open_record));

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayHistoryAdapter();
        historyRecycler.setAdapter(adapter);
        // Child clicks are delivered to the listener below only for these two view ids.
        adapter.addChildClickViewIds(R.id.refund_status, R.id.copy_order);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            PayHistoryInfo.DataBean item = (PayHistoryInfo.DataBean) adapter1.getData().get(position);
            if (view.getId() == R.id.refund_status) {
                // A refund is offered only for records whose status is 1, and taps on records with
                // any other status do nothing. The order number, amount, channel text and reason
                // list go to ApplyRefundActivity as extras.
                if (item != null && item.getStatus() == 1) {
                    if (payHistoryInfo == null) return;
                    Intent intent = new Intent(BuyHistoryActivity.this, ApplyRefundActivity.class);
                    intent.putExtra("order_num", item.getOrderNo());
                    intent.putExtra("order_price", item.getAmount());
                    intent.putExtra("channel_name", payHistoryInfo.getChannelText());
                    intent.putParcelableArrayListExtra("reason_list", (ArrayList) payHistoryInfo.getReasonList());
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.copy_order) {
                CommonUtils.copyText(item.getOrderNo(), this);
                ToastUtils.show("复制成功!");
            }
        });

        presenter.loadPayHistory();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        emptyContainer = findViewById(R.id.empty_container);
        historyRecycler = findViewById(R.id.history_recycle);
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void onHistoryLoaded(PayHistoryInfo info) {
        payHistoryInfo = info;
        // A null or empty list shows the empty placeholder but leaves the adapter's previous rows
        // in place.
        if (info.getData() != null && info.getData().size() > 0) {
            emptyContainer.setVisibility(View.GONE);
            adapter.setList(info.getData());
        } else {
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 订单信息更新时重新请求记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultMsg(EventMessage event) {
        // Other message strings are ignored. Only update_order_info fetches the history again, and
        // the result again goes through onHistoryLoaded.
        switch (event.getMessage()) {
            case "update_order_info":
                presenter.loadPayHistory();
                break;
        }
    }
}
