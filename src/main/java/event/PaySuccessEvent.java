package event;

/** A finished payment: orderType is the kind of order paid, orderId the order (subscribers read it as message or data). */
public class PaySuccessEvent {
    private final boolean success;
    private final int orderType;
    private final String orderId;

    public PaySuccessEvent(boolean success, int orderType, String orderId) {
        this.success = success;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getMessage() {
        return orderId;
    }

    public String getData() {
        return orderId;
    }
}
