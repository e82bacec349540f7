package indulgence;

/** Tells the player how a payment flow ended ("未支付" when left unpaid). */
public class PayIndulgenceFinishEvent {

    private String payState;

    public PayIndulgenceFinishEvent(String payState) {
        this.payState = payState;
    }

    public String getPayState() {
        return payState;
    }
}
