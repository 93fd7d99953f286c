// Stand-in for Aliyun one-key login's PnsReporter (com.mobile.auth.gatewayauth, not served): logging switch only.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
