/*
 * A prompt-button listener that starts payment for an order already returned by the server,
 * through WeChat if the order carries WeChat data, otherwise through Alipay. The Alipay call runs
 * on a new thread and posts its result map to the fragment's handler as message 1, which MyHandler
 * reads as SDK_PAY_FLAG. Either way, the fragment's bottom payment dialog is closed afterwards.
 */
package com.jalvibex.passenger.ui.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

class PayClickListener implements PromptButtonListener {
    final UUMainFragment fragment;
    /**
     * Checked first, so when both channels are present WeChat wins and this Alipay field is
     * ignored.
     */
    final OrderPlayBean.WxpayBean wxpay;
    /**
     * Only its null check is used; the payment string is read again from data inside the thread.
     */
    final OrderPlayBean.AlipayBean alipay;
    final OrderPlayBean data;


    PayClickListener(UUMainFragment fragment, OrderPlayBean.WxpayBean wxpay, OrderPlayBean.AlipayBean alipay, OrderPlayBean data) {
        this.fragment = fragment;
        this.wxpay = wxpay;
        this.alipay = alipay;
        this.data = data;
    }


    @Override
    public void onClick(PromptButton button) {
        /**
         * 微信支付
         */
        if (wxpay != null) {
            // Each PayReq field is copied one to one from the server's WeChat payload; sendReq
            // only hands the request to the WeChat app, and no result comes back through this
            // method.
            IWXAPI api = WXAPIFactory.createWXAPI(fragment.getActivity(), null);
            api.registerApp("YOUR_WX_APP_ID");

            PayReq req = new PayReq();
            req.appId = wxpay.getAppid();
            req.partnerId = wxpay.getPartnerid();
            req.prepayId = wxpay.getPrepayid();
            req.packageValue = wxpay.getPackageX();
            req.nonceStr = wxpay.getNoncestr();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();
            api.sendReq(req);
            /**
             * 支付宝支付
             */
        } else if (alipay != null) {
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(fragment.getActivity());
                Map<String, String> result = alipay.payV2(data.getAlipay().getInfo(), true);
                Message msg = new Message();
                // 1 为支付宝支付结果消息
                msg.what = 1;
                msg.obj = result;
                // what must stay 1, the value of SDK_PAY_FLAG, or MyHandler ignores the message
                // and no result toast or list refresh follows.
                fragment.handler.sendMessage(msg);
            };
            // 在子线程中调起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        // Runs after either branch, and also when neither channel is present, so a tap always
        // closes an open payment dialog.
        if (fragment.bottomDialog != null && fragment.bottomDialog.isShowing())
            fragment.bottomDialog.cancel();
    }
}
