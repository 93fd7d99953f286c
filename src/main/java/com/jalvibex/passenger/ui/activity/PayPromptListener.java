/*
 * Starts payment from a prompt button on RoutePlanningActivity, using whichever pay details the
 * caller passed in, with WeChat preferred over Alipay. WeChat is registered with the activity's
 * WX_APP_ID before the signed request is sent. The blocking Alipay call runs on a new thread and
 * posts its result map with code 1 to the activity's handler. The activity's payment sheet is
 * cancelled in either case.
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

class PayPromptListener implements PromptButtonListener {
    final RoutePlanningActivity activity;
    final OrderPlayBean.WxpayBean wxpay;
    final OrderPlayBean.AlipayBean alipay;
    final OrderPlayBean data;

    PayPromptListener(RoutePlanningActivity activity, OrderPlayBean.WxpayBean wxpay, OrderPlayBean.AlipayBean alipay, OrderPlayBean data) {
        this.activity = activity;
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton button) {

        // When both wxpay and alipay are set, only WeChat is used.
        if (wxpay != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            api.registerApp(RoutePlanningActivity.WX_APP_ID);
            PayReq request = new PayReq();
            request.appId = wxpay.getAppid();
            request.partnerId = wxpay.getPartnerid();
            request.prepayId = wxpay.getPrepayid();
            request.packageValue = wxpay.getPackageX();
            request.nonceStr = wxpay.getNoncestr();
            request.timeStamp = wxpay.getTimestamp();
            request.sign = wxpay.getSign();
            api.sendReq(request);
        } else if (alipay != null) {
            //新开线程
            new Thread(() -> {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(data.getAlipay().getInfo(), true);
                Message msg = new Message();
                // The message code is 1; how it is read is up to RoutePlanningActivity's handler.
                msg.what = 1;
                msg.obj = result;
                activity.handler.sendMessage(msg);
            }).start();
        }
        // Closes the sheet as soon as the request is handed off, before any payment result
        // arrives.
        if (activity.bottomDialog != null && activity.bottomDialog.isShowing()) {
            activity.bottomDialog.cancel();
        }
    }
}
