/*
 * Keeps only the resultStatus value from the pay result string.
 */
package com.belvoro.hardwaremall.alipay;

import android.text.TextUtils;

/**
 * Parses the string PayTask.pay returns: "resultStatus={9000};memo={...};result={...}".
 * resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String prefix = "resultStatus={";
        // For resultStatus={9000};memo={}, the first part gives 9000. With empty input or no
        // matching part, the status stays null.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith(prefix) && resultParam.endsWith("}")) {
                resultStatus = resultParam.substring(prefix.length(), resultParam.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
