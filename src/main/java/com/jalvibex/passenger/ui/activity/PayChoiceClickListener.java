/*
 * Click handler for a payment prompt button that starts WeChat or Alipay payment from the beans it
 * was built with, then closes the activity's bottom payment sheet. The WeChat request goes
 * straight through the SDK, while Alipay runs on a new thread and reports its result to the
 * activity's handler.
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

class PayChoiceClickListener implements PromptButtonListener {
    final ReservationNearbyActivity activity;
    final OrderPlayBean.WxpayBean wxpay;
    final OrderPlayBean.AlipayBean alipay;
    final OrderPlayBean data;

    PayChoiceClickListener(ReservationNearbyActivity activity, OrderPlayBean.WxpayBean wxpay, OrderPlayBean.AlipayBean alipay, OrderPlayBean data) {
        this.activity = activity;
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton promptButton) {
        // WeChat wins when both beans are set; with neither, only the sheet is closed.
        if (wxpay != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = wxpay.getAppid();
            req.partnerId = wxpay.getPartnerid();
            req.prepayId = wxpay.getPrepayid();
            req.packageValue = wxpay.getPackageX();
            req.nonceStr = wxpay.getNoncestr();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();
            api.sendReq(req);
        } else if (alipay != null) {
            final Runnable payRunnable = () -> {
                PayTask  alipay1 =new PayTask(activity);

                // payV2 blocks until Alipay returns; the order string is read from data's own
                // alipay bean, not from the alipay field.
                Map<String, String> result = alipay1.payV2(data.getAlipay().getInfo(), true);
                Message msg = new Message();
                // what 1 equals the activity's SDK_PAY_FLAG, so MyHandler treats this message as a
                // payment result.
                msg.what = 1;
                msg.obj = result;
                activity.handler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        // Runs right after the request is sent or the thread started, not after the payment ends.
        if(activity.bottomDialog!=null&&activity.bottomDialog.isShowing()){
            activity.bottomDialog.cancel();
        }
    }
}
