package app.data;

/** The WeChat pay result that WXPayEntryActivity posts, as its message text. */
public class PayResultEvent {
    private final String result;

    public PayResultEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public String getCode() {
        return result;
    }
}
