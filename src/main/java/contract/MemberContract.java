/*
 * Callbacks a member screen implements for each loaded piece: the answer, the user, the tip
 * strings and the plan list, plus the purchase step.
 */
package contract;

import com.dradadex.phcle.bean.UserInfo;
import com.dradadex.phcle.member.bean.MemberInfo;
import com.dradadex.phcle.member.bean.UserAnswerBean;

import java.util.List;

public interface MemberContract {

    interface MemberView {
        void onAnswerLoaded(UserAnswerBean answer);

        void onUserInfoLoaded(UserInfo user);

        void onListLoaded(List<String> tips);

        void onMembersLoaded(List<MemberInfo> memberList);

        /** Pays the order that the backend made. */
        void startPurchase(String orderNo);
    }
}
