/*
 * View callback that receives the loaded order history.
 */
package contract;

import com.dradadex.phcle.mine.bean.PayHistoryInfo;

public interface BuyHistoryContract {

    interface BuyHistoryView {
        void onHistoryLoaded(PayHistoryInfo info);
    }
}
