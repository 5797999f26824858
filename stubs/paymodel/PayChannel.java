// Stand-in for the payment SDK channel model: billing is not rebuilt here.
package paymodel;

public class PayChannel {
}
