/*
 * Drives the member screen: loadMemberList sends the plan list to the view, and createOrder has
 * the backend make an order and passes its number to view.startPurchase. Both go through
 * ResponseCallback, so the view only ever sees data from successful answers.
 */
package presenter;

import com.dradadex.phcle.member.bean.MemberInfo;

import java.util.List;

import contract.MemberContract;
import model.MemberModel;

public class MemberPresenter {
    private MemberContract.MemberView view;
    private MemberModel model;

    /**
     * attach must be called before either request, because both fields start as null.
     */
    public void attach(MemberContract.MemberView view, MemberModel model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Each call sends a new request; the view receives the list as it arrives, including an empty
     * or null list if the answer holds one.
     */
    public void loadMemberList() {
        model.loadMemberList().subscribe(new ResponseCallback<List<MemberInfo>>() {
            @Override
            void onData(List<MemberInfo> members) {
                view.onMembersLoaded(members);
            }
        });
    }

    /**
     * Has the backend make an order for the plan, then hands it to the view to pay.
     */
    public void createOrder(String planId, String coupon, int payType) {
        // A null coupon is turned into the empty string by the model, so it is allowed here.
        model.createOrder(planId, coupon, payType).subscribe(new ResponseCallback<String>() {
            @Override
            void onData(String orderNo) {
                view.startPurchase(orderNo);
            }
        });
    }
}
