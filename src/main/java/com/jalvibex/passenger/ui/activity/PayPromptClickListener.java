/*
 * Prompt-button listener that starts payment for an order the presenter returned: WeChat Pay when
 * a wxpay bean is present, otherwise Alipay, then it cancels the activity's payment sheet. It
 * repeats the payment step of the activity's showSucessData and reports the Alipay result through
 * the activity's shared handler.
 */
package com.jalvibex.passenger.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

class PayPromptClickListener implements PromptButtonListener {
    final MapPassengerInviteActivity activity;
    final OrderPlayBean.WxpayBean wxpay;
    final OrderPlayBean.AlipayBean alipay;
    final OrderPlayBean data;

    PayPromptClickListener(MapPassengerInviteActivity activity, OrderPlayBean.WxpayBean wxpay, OrderPlayBean.AlipayBean alipay, OrderPlayBean data) {
        this.activity = activity;
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton button) {
        // WeChat takes priority; the Alipay branch runs only when wxpay is null and alipay is not.
        if (wxpay != null) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq request = new PayReq();
            request.appId = wxpay.getAppid();
            request.partnerId = wxpay.getPartnerid();
            request.prepayId= wxpay.getPrepayid();
            request.packageValue = wxpay.getPackageX();
            request.nonceStr= wxpay.getNoncestr();
            request.timeStamp= wxpay.getTimestamp();
            request.sign= wxpay.getSign();
            msgApi.sendReq(request);
        } else if (alipay != null) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // This local shadows the alipay field; the order string is read again from
                    // data rather than from that field.
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(data.getAlipay().getInfo(), true);
                    Message msg = new Message();
                    // 1 matches SDK_PAY_FLAG, the only case MyHandler acts on.
                    msg.what = 1;
                    msg.obj = result;
                    activity.handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        // The sheet is cancelled on every click, even when neither bean was set.
        if (null != activity.bottomDialog && activity.bottomDialog.isShowing()) {
            activity.bottomDialog.cancel();
        }
    }
}
