// Stand-in for BeeCloud's payment result: "SUCCESS", "CANCEL" or "FAIL".
package cn.beecloud.entity;

public class BCPayResult implements BCResult {
    public static final String RESULT_FAIL = "FAIL";

    private final String result;

    public BCPayResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
