package alipay;

import java.util.Map;

/**
 * The Alipay SDK's answer (PayTask.payV2, AuthTask.authV2) as its map gives it: resultStatus
 * ("9000" success), result (for auth, "&"-joined pairs such as auth_code=...) and memo.
 */
public class AlipayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public AlipayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /** The text to show the user about the result: the SDK's memo. */
    public String getResultMessage() {
        return memo;
    }
}
