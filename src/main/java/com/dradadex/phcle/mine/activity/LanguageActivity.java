/*
 * Shows eight language entries and switches the app language after a confirmation dialog. initView
 * must run before initData because initData fills the adapter that initView creates. Tapping a row
 * for a different language opens the dialog, and confirming stores the choice through
 * LanguageManager and starts MainActivity.
 */
package com.dradadex.phcle.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.phcle.MainActivity;
import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;
import com.dradadex.phcle.mine.adapter.LanguageAdapter;
import com.dradadex.phcle.mine.bean.LanguageBean;

import java.util.ArrayList;
import java.util.List;

import language.LanguageManager;

import utils.DialogUtils;

public class LanguageActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public LanguageAdapter adapter;
    public Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        List<LanguageBean> list = new ArrayList<>();
        // Each entry carries only a numeric type from 1 to 8. LanguageAdapter decides how each one
        // is shown, and the type is the value that LanguageManager compares and stores.
        int[] languageArray = {1, 2, 3, 4, 5, 6, 7, 8};

        for (int type : languageArray) {
            LanguageBean bean = new LanguageBean();
            bean.languageType = type;
            list.add(bean);
        }
        adapter.setList(list);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LanguageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            LanguageBean item = adapter.getItem(i);
            // Tapping the language already in use does nothing, so no dialog opens.
            if (LanguageManager.getInstance().getLanguageType() == item.languageType) return;
            openConfirmDialog(item);
        });
    }


    /**
     * 打开确认切换语言对话框
     *
     * @param languageBean 语言数据
     */
    public final void openConfirmDialog(LanguageBean languageBean) {
        // Each call replaces the dialog field, so onDestroy can dismiss only the most recent
        // dialog.
        dialog = DialogUtils.showCenterDialog(this, R.layout.dialog_common, 0.8F, 0, Gravity.CENTER);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            LanguageManager.getInstance().setLanguage(this, languageBean.languageType);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
