package com.dranotra.bean;

import java.util.Map;

/**
 * The map returned by Alipay's PayTask.payV2: resultStatus (9000 paid, 6001 cancelled) and
 * result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    /**
     * A null map leaves both fields null, and so does a missing key.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
