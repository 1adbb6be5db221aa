// Stand-in for Alipay's SDK (billing, not run here): answers unpaid unless a test has set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static String nextResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String resultStatus = nextResultStatus;
        nextResultStatus = UNPAID;
        boolean paid = "9000".equals(resultStatus);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "nothing was paid: there is no Alipay app here");
        return result;
    }

    // Tests only: the next payV2 answers with this resultStatus.
    public static void answerForTests(String resultStatus) {
        nextResultStatus = resultStatus;
    }
}
