// Stand-in for Aliyun one-key login's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth, a carrier
// sign-in service, not served): a token request always fails through onTokenFailed, so SMS login stays the way in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String CODE_NO_NETWORK = "600008";

    private TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /**
     * The secret is ignored, although the SDK's helper needs it before it can get a token.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        String ret;
        try {
            ret = new JSONObject().put("code", CODE_NO_NETWORK).put("msg", "移动网络未开启").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(ret);
        });
    }

    public void quitLoginPage() {
    }
}
