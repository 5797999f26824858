/*
 * Loads the pay history through the model and hands the result to the view; refused answers and
 * failed calls go to a toast through ResponseCallback and never reach the view.
 */
package presenter;

import com.dradadex.phcle.mine.bean.PayHistoryInfo;

import contract.BuyHistoryContract;
import model.BuyHistoryModel;

public class BuyHistoryPresenter {
    private BuyHistoryContract.BuyHistoryView view;
    private BuyHistoryModel model;

    /**
     * attach must be called before loadPayHistory, because both fields start as null.
     */
    public void attach(BuyHistoryContract.BuyHistoryView view, BuyHistoryModel model) {
        this.view = view;
        this.model = model;
    }

    public void loadPayHistory() {
        model.loadPayHistory().subscribe(new ResponseCallback<PayHistoryInfo>() {
            @Override
            void onData(PayHistoryInfo info) {
                view.onHistoryLoaded(info);
            }
        });
    }
}
