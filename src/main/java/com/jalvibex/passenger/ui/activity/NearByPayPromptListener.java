/*
 * Starts payment from a prompt button on MapPassengerNearByInviteActivity, using whichever pay
 * details the caller passed in, with WeChat preferred over Alipay. A WeChat request goes to the
 * WeChat app. An Alipay order runs on a worker thread and its result map is posted to the
 * activity's handler, where MyHandler shows the outcome and triggers the refresh. The payment
 * sheet is then cancelled, which also closes the order picker.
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

class NearByPayPromptListener implements PromptButtonListener {
    final MapPassengerNearByInviteActivity activity;
    final OrderPlayBean.WxpayBean wxpay;
    final OrderPlayBean.AlipayBean alipay;
    final OrderPlayBean data;

    NearByPayPromptListener(MapPassengerNearByInviteActivity activity, OrderPlayBean.WxpayBean wxpay,
                            OrderPlayBean.AlipayBean alipay, OrderPlayBean data) {
        this.activity = activity;
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton promptButton) {
        // When both channels are set, only WeChat is used.
        if (wxpay != null) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
            wxapi.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = wxpay.getAppid();
            request.partnerId = wxpay.getPartnerid();
            request.prepayId = wxpay.getPrepayid();
            request.packageValue = wxpay.getPackageX();
            request.nonceStr = wxpay.getNoncestr();
            request.timeStamp = wxpay.getTimestamp();
            request.sign = wxpay.getSign();
            wxapi.sendReq(request);
        } else if (alipay != null) {//阿里支付
            Thread payThread = new Thread(() -> {
                PayTask alipay1 = new PayTask(activity);
                // Reads the order string through data.getAlipay() rather than the alipay field;
                // payV2 blocks, which is why this runs off the main thread.
                Map<String, String> result = alipay1.payV2(data.getAlipay().getInfo(), true);
                Message msg = new Message();
                // 1 equals the activity's private SDK_PAY_FLAG, the only code MyHandler handles.
                msg.what = 1;
                msg.obj = result;
                activity.handler.sendMessage(msg);
            });
            payThread.start();
        }
        // Runs right after the request is handed off, without waiting for the payment result.
        if (activity.bottomDialog != null && activity.bottomDialog.isShowing()) {
            activity.bottomDialog.cancel();
        }
    }
}
