/*
 * Binds each LanguageBean to a row showing its language name. The check mark is visible only on
 * the row whose type equals the stored language type, which is 1 by default.
 */
package com.dradadex.phcle.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradadex.phcle.R;
import com.dradadex.phcle.mine.bean.LanguageBean;

import language.LanguageManager;

/**
 * One language a row, the current one marked.
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    protected void convert(BaseViewHolder holder, LanguageBean item) {
        LanguageManager manager = LanguageManager.getInstance();
        // getLanguageName indexes by type minus one, so a type outside 1 to 8 throws.
        holder.setText(R.id.tv_name, manager.getLanguageName(item.languageType));
        holder.setVisible(R.id.tv_check, manager.getLanguageType() == item.languageType);
    }
}
