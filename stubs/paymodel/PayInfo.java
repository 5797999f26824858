// Stand-in for the payment SDK order model: billing is not rebuilt here.
package paymodel;

public class PayInfo {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
