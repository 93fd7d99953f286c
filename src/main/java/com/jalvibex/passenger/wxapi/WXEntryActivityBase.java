/*
 * Receives WeChat open SDK replies through a WXCallbackActivity subclass and turns a successful
 * login authorization into an app event. onCreate and onNewIntent feed the intent to an IWXAPI
 * created with BuildConfig.WX_APPID, which calls onReq or onResp here. Both callbacks first
 * forward to the superclass. onResp then uses the cached "toBindWX" flag to post either a bind or
 * a login event with the auth code on the default EventBus, and each branch ends with finish().
 */
package com.jalvibex.passenger.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.velnetec.ride.BuildConfig;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivityBase extends WXCallbackActivity implements IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WX_APPID, false);
        try {
            // Parsing errors are logged and swallowed, so the activity is still created.
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            MyLog.e("weixin", "code=分享" + e.toString());
            e.printStackTrace();
        }
        MyLog.e("weixin", "code=分享/登录");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() returns this newer delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
        MyLog.e("weixin", "code=onNewIntent");
    }


    @Override
    public void onReq(BaseReq baseReq) {
        // Requests go only to the superclass handler.
        super.onReq(baseReq);

    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyLog.e("weixin","baseResp.errCode="+baseResp.errCode);
        // The superclass sees the response before this class checks errCode.
        super.onResp(baseResp);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 登陆/分享返回的状态码均为ERR_OK，但是二者的错误信息所处的对象是不同的：登录（SendAuth.Resp）分享(SendMessageToWX.Resp)。
                if (!(baseResp instanceof SendAuth.Resp)) {
                    finish();
                    break;
                }
                String code = ((SendAuth.Resp) baseResp).code;
                // With no cached value the flag is false and Event.toWXLgoin(code) is posted; a
                // stored true sends Event.toBindWX(code) instead.
                boolean toBindWX=CacheUtil.getBooleanData("toBindWX",false);
                if (toBindWX==true){
                    EventBus.getDefault().post(new Event.toBindWX(code));
                }else {
                    EventBus.getDefault().post(new Event.toWXLgoin(code));
                }
                MyLog.e("weixin","toBindWX="+toBindWX);
                // Posting happens before finishing, so subscribers get the code.
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showToast("拒绝授权");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showToast("取消授权");
                finish();
                break;
            default:
                MyLog.e("weixin", "code=default");
                finish();
                break;
        }
    }
}
