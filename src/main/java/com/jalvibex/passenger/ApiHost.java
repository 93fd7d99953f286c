/*
 * Declares the app's HTTP calls as Retrofit methods, each returning a Flowable that performs the
 * request when subscribed. GET methods send their map as query parameters, and form-encoded POSTs
 * send map entries, or for toAuthLogin a single token, as body fields; the two multipart POSTs
 * send each entry as a named part. Relative paths, literal or from NetValue, resolve against the
 * Retrofit base URL. Most replies are wrapped in HttpResultBean for one object or
 * HttpResultListBean for a list, while a few arrive as bare beans.
 */
package com.jalvibex.passenger;

import com.jalvibex.passenger.application.NetValue;
import com.jalvibex.passenger.base.HttpResultBean;
import com.jalvibex.passenger.base.HttpResultListBean;
import com.jalvibex.passenger.bean.*;

import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiHost {
    /**
     * With no leading slash the path is appended to the base URL's path; a null key or value in
     * the map makes Retrofit throw when the request is built.
     */
    @GET("api/base_url")
    Flowable<HttpResultBean<String>> baseUrl(@QueryMap Map<String, String> map);
    @FormUrlEncoded @POST("api/wx/bind_token")
    Flowable<HttpResultBean<LoginActivityBean>> binMob(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/wx/bind_mobile")
    Flowable<HttpResultBean<LoginActivityBean>> binWXMob(@FieldMap Map<String, String> map);
    /**
     * Paths from NetValue must be compile-time constants, because Java allows only constants in
     * annotation values.
     */
    @FormUrlEncoded @POST(NetValue.SEND_VERIFICATION_CODE)
    Flowable<HttpResultBean<CaptchaBean>> captcha(@FieldMap Map<String, String> map);
    /**
     * Like many calls here, binds the wrapper's type parameter to String rather than to a bean.
     */
    @FormUrlEncoded @POST("api/pay/finish")
    Flowable<HttpResultBean<String>> debugMoneyFinish(@FieldMap Map<String, String> map);
    /**
     * The map supplies every query parameter, so a key left out of it is simply not sent.
     */
    @GET(NetValue.IF_AVAILABLE)
    Flowable<HttpResultBean<AdressStateBean>> getAdressState(@QueryMap Map<String, String> map);
    /**
     * Different path and element bean from getBanners; the two are not interchangeable.
     */
    @GET(NetValue.GET_BANNER)
    Flowable<HttpResultListBean<BannerBean>> getBanner(@QueryMap Map<String, String> map);
    @GET("api/credential/insurance_info")
    Flowable<HttpResultBean<BaoDanBean>> getBaoDanData(@QueryMap Map<String, String> map);
    /**
     * Not wrapped in HttpResultBean or HttpResultListBean, so the converter fills BlacklistBean
     * directly; getCouponList, getDriverLine, getDriverRedList, getMeMoneyList and getTixianList
     * do the same.
     */
    @GET("api/blacklist")
    Flowable<BlacklistBean> getBlacklist(@QueryMap Map<String, String> map);
    @GET(NetValue.CAR_MODEL)
    Flowable<HttpResultListBean<CarDataBean>> getCarData(@QueryMap Map<String, String> map);
    @GET(NetValue.GET_COUPON)
    Flowable<CouponBean> getCouponList(@QueryMap Map<String, String> map);
    @GET("api/credential/driver_info")
    Flowable<HttpResultBean<DVCBean>> getDirverDVC(@QueryMap Map<String, String> map);
    @GET(NetValue.PUSH_ROUTE_LIST)
    Flowable<DriverLineBean> getDriverLine(@QueryMap Map<String, String> map);
    @GET(NetValue.PUSH_ORDER_LIST)
    Flowable<HttpResultListBean<WaitingDriverOrderListBean>> getDriverOrderList(@QueryMap Map<String, String> map);
    @GET("api/driver_reward_list")
    Flowable<DriverRedBeanNo> getDriverRedList(@QueryMap Map<String, String> map);
    /**
     * OrderListBean is also the reply of orderList and orderSFList, so changing it affects all
     * three.
     */
    @GET(NetValue.GET_MY_ORDER)
    Flowable<OrderListBean> getDriverRouteList(@QueryMap Map<String, String> map);
    @GET("api/order/passenger/express_running")
    Flowable<HttpResultListBean<ExpressCarOrderRunning>> getExpressCarRunning(@QueryMap Map<String, String> map);
    /**
     * The v2 segment sits in the literal path itself, as in the recent-trip and station-detail
     * calls, so it does not come from the base URL.
     */
    @GET("api/v2/history_stations")
    Flowable<HttpResultListBean<HistoryStationBean>> getHistoryStation(@QueryMap Map<String, String> map);
    @GET(NetValue.NEW_NEARBY_CITYS)
    Flowable<HttpResultBean<HomeDataBean>> getHomeData(@QueryMap Map<String, String> map);
    /**
     * Parsed into the same RecentTrip element type as getRecentTrip.
     */
    @GET(NetValue.GET_HOT_CITY)
    Flowable<HttpResultListBean<RecentTrip>> getHotsTrip(@QueryMap Map<String, String> map);
    @GET("api/credential/identity_info")
    Flowable<HttpResultBean<IDCBean>> getIDC(@QueryMap Map<String, String> map);
    @GET("api/js")
    Flowable<HttpResultBean<String>> getJs(@QueryMap Map<String, String> map);
    /**
     * A list whose elements are plain strings.
     */
    @GET("api/v2/line_config")
    Flowable<HttpResultListBean<String>> getLineConfig(@QueryMap Map<String, String> map);
    @GET("api/user/info")
    Flowable<HttpResultBean<MyDataBean>> getMeData(@QueryMap Map<String, String> map);
    @GET(NetValue.EARN_LIST)
    Flowable<MyMoneyBean> getMeMoneyList(@QueryMap Map<String, String> map);
    @GET(NetValue.COUPON_ALL)
    Flowable<HttpResultListBean<ReservationSouponBean>> getOrderCouponList(@QueryMap Map<String, String> map);
    @GET("api/requirements/detail")
    Flowable<HttpResultBean<OrderDetailBean>> getOrderDetail(@QueryMap Map<String, String> map);
    /**
     * Passenger and driver detail use separate paths and separate beans.
     */
    @GET("api/requirements/driver_detail")
    Flowable<HttpResultBean<OrderDetailDriverBean>> getOrderDriverDetail(@QueryMap Map<String, String> map);
    @GET(NetValue.LINE_TODO)
    Flowable<HttpResultListBean<OrderRuningBean>> getOrderRuning(@QueryMap Map<String, String> map);
    @GET(NetValue.PA_GET_URL)
    Flowable<HttpResultBean<PingAnBean>> getPingAn(@QueryMap Map<String, String> map);
    @GET(NetValue.LINE_PRICE)
    Flowable<HttpResultBean<PriceBean>> getPrice(@QueryMap Map<String, String> map);
    @GET("api/v2/recent_trips")
    Flowable<HttpResultListBean<RecentTrip>> getRecentTrip(@QueryMap Map<String, String> map);
    /**
     * Named get but sent as a form POST, like several getSF calls below; the annotation decides
     * the HTTP method, not the name.
     */
    @FormUrlEncoded @POST(NetValue.PUSH_SET_ROUTE)
    Flowable<HttpResultBean<String>> getSaveDriverLine(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.PUSH_ACCEPT)
    Flowable<HttpResultBean<String>> getSFAccept(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/requirements/add_fee")
    Flowable<HttpResultBean<String>> getSFaddMoney(@FieldMap Map<String, String> map);
    /**
     * getSFCreate and getSFDriverCreate both parse into SuccessBean.
     */
    @FormUrlEncoded @POST(NetValue.ORDER_PASSENGER)
    Flowable<HttpResultBean<SuccessBean>> getSFCreate(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.CANCEL)
    Flowable<HttpResultBean<String>> getSFDriverCandcel(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.PUBLISH_ORDER)
    Flowable<HttpResultBean<SuccessBean>> getSFDriverCreate(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/requirements/edit_time")
    Flowable<HttpResultBean<String>> getSFDriverEditTime(@FieldMap Map<String, String> map);
    @GET(NetValue.NEW_NEARBY_REQUIREMENTS)
    Flowable<HttpResultListBean<SFNearbyDriverBean>> getSFDriverNearby(@QueryMap Map<String, String> map);
    /**
     * OrderPlayBean is the reply type here and of order_plan, order_stroke, orderPay, orderPayUU,
     * passengerInvite and passengerInviteRoute.
     */
    @FormUrlEncoded @POST(NetValue.CREAT_CONTRACT)
    Flowable<HttpResultBean<OrderPlayBean>> getSFEnter(@FieldMap Map<String, String> map);
    @GET(NetValue.NEARBY)
    Flowable<HttpResultListBean<SFNearbyBean>> getSFNearby(@QueryMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.CANCEL_CONTRACT)
    Flowable<HttpResultBean<String>> getSFOrderCancel(@FieldMap Map<String, String> map);
    /**
     * Literal path here, while getSFDriverCandcel uses NetValue.CANCEL; the two need not reach the
     * same endpoint.
     */
    @FormUrlEncoded @POST("api/requirements/cancel")
    Flowable<HttpResultBean<String>> getSFOrderDriverCancel(@FieldMap Map<String, String> map);
    @GET("api/requirements/running")
    Flowable<HttpResultListBean<SFOrderDriverRuningBean>> getSFOrderDrivierRunningList(@QueryMap Map<String, String> map);
    @GET(NetValue.GET_PRICE)
    Flowable<HttpResultBean<SFOrderMoneyBean>> getSFOrderMoney(@QueryMap Map<String, String> map);
    @GET("api/order/passenger/running")
    Flowable<HttpResultListBean<SFOrderRuningBean>> getSFOrderRunningList(@QueryMap Map<String, String> map);
    @FormUrlEncoded @POST("api/contract/refuse")
    Flowable<HttpResultBean<String>> getSFRouteCancel(@FieldMap Map<String, String> map);
    @GET("api/v2/county/location_list")
    Flowable<HttpResultBean<StationsDetailBean>> getStationDetails(@QueryMap Map<String, String> map);
    @GET(NetValue.SHIFT_LIST)
    Flowable<HttpResultListBean<TripPlanListBean>> getStationRoutes(@QueryMap Map<String, String> map);
    @GET(NetValue.LINE_LIST)
    Flowable<HttpResultListBean<StationsBean>> getStations(@QueryMap Map<String, String> map);
    @GET(NetValue.DRAW_LIST)
    Flowable<TixianBean> getTixianList(@QueryMap Map<String, String> map);
    /**
     * Price and availability for the express paths are separate GETs with their own beans.
     */
    @GET("api/order/passenger/express_price")
    Flowable<HttpResultBean<UUPriceBean>> getUUPrice(@QueryMap Map<String, String> map);
    @GET("api/order/passenger/express_available")
    Flowable<HttpResultBean<UUStateBean>> getUUState(@QueryMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.VIRTUAL_PHONE)
    Flowable<HttpResultBean<VmobBean>> getVmob(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/user/withdraw_account")
    Flowable<HttpResultBean<String>> modifyMoneyPlay(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.ORDER_LINE)
    Flowable<HttpResultBean<OrderPlayBean>> order_plan(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.BUY_LINE)
    Flowable<HttpResultBean<OrderPlayBean>> order_stroke(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/v2/order/cancel")
    Flowable<HttpResultBean<String>> orderCancel(@FieldMap Map<String, String> map);
    @GET(NetValue.LINE_ALL)
    Flowable<OrderListBean> orderList(@QueryMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.LINE_PAY)
    Flowable<HttpResultBean<OrderPlayBean>> orderPay(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.ORDER_PAY)
    Flowable<HttpResultBean<OrderPlayBean>> orderPayUU(@FieldMap Map<String, String> map);
    @GET(NetValue.GET_MY_ORDER2)
    Flowable<OrderListBean> orderSFList(@QueryMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.INVITE_DRIVER)
    Flowable<HttpResultBean<OrderPlayBean>> passengerInvite(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.PASSENGER_PASSIVE)
    Flowable<HttpResultBean<OrderPlayBean>> passengerInviteRoute(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.MODIFY_PHONE_VERIFY)
    Flowable<HttpResultBean<String>> resetMob(@FieldMap Map<String, String> map);
    /**
     * Parameters travel in the form body, not the query, even for a removal.
     */
    @FormUrlEncoded @POST("api/blacklist/remove")
    Flowable<HttpResultBean<String>> setBlackRemove(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.PASSENGER_FINISH)
    Flowable<HttpResultBean<String>> setDownCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/arrive_spot")
    Flowable<HttpResultBean<String>> setDriverDownCar(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/pickup_passenger")
    Flowable<HttpResultBean<String>> setDriverUpCar(@FieldMap Map<String, String> map);
    /**
     * Multipart POST: each map key names a part and its RequestBody supplies the content and media
     * type, so callers build the bodies, e.g. an image file wrapped with its media type.
     */
    @Multipart @POST("api/user/avatar")
    Flowable<HttpResultBean<String>> setHeadImg(@PartMap Map<String, RequestBody> map);
    @FormUrlEncoded @POST(NetValue.SETTLE_ORDER)
    Flowable<HttpResultBean<String>> setOrderFinish(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.MODIFY_INFOR)
    Flowable<HttpResultBean<String>> setRename(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.SAVE_SOS)
    Flowable<HttpResultBean<String>> settingSOS(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/on_car")
    Flowable<HttpResultBean<String>> setUpCar(@FieldMap Map<String, String> map);
    /**
     * An empty map is still sent as an empty form body.
     */
    @FormUrlEncoded @POST("api/logout")
    Flowable<HttpResultBean<String>> signout(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.SOS_MESSEGE)
    Flowable<HttpResultBean<String>> SOS(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/credential/insurance")
    Flowable<HttpResultBean<String>> submitBaoDan(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/credential/driver")
    Flowable<HttpResultBean<String>> submitDVC(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST("api/credential/identity")
    Flowable<HttpResultBean<String>> submitIDC(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.WITHDRAW)
    Flowable<HttpResultBean<String>> submitMoney(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.ORDER_EXPRESS)
    Flowable<HttpResultBean<ZSBean>> subUUOrder(@FieldMap Map<String, String> map);
    @FormUrlEncoded @POST(NetValue.MOBILE_LOGIN)
    Flowable<HttpResultBean<LoginActivityBean>> toAuthLogin(@Field("token") String token);
    @FormUrlEncoded @POST(NetValue.LOGIN_2)
    Flowable<HttpResultBean<LoginActivityBean>> toLogin(@FieldMap Map<String, String> map);
    /**
     * Parts come from a map of RequestBody values as in setHeadImg; the reply is read into
     * UploadIDCBean.
     */
    @Multipart @POST(NetValue.ID_CARD_OCR_NEW)
    Flowable<HttpResultBean<UploadIDCBean>> uploadImage(@PartMap Map<String, RequestBody> map);
    @FormUrlEncoded @POST("api/wx/login")
    Flowable<HttpResultBean<LoginActivityBean>> toWXLogin(@FieldMap Map<String, String> map);
    @GET(NetValue.LINE_MATCH2)
    Flowable<HttpResultBean<ZXRoutesBean>> getZXRoutes(@QueryMap Map<String, String> map);
    @GET("api/order/passenger/express_list")
    Flowable<HttpResultListBean<UUOrderBean>> getUUOrderList(@QueryMap Map<String, String> map);
    /**
     * Plural BannerBeans here versus BannerBean in getBanner; keep each call paired with its own
     * bean.
     */
    @GET("api/banners")
    Flowable<HttpResultListBean<BannerBeans>> getBanners(@QueryMap Map<String, String> map);
    /**
     * Form POST whose reply carries only a String, as with the other cancel calls.
     */
    @FormUrlEncoded @POST("api/order/passenger/express_cancel")
    Flowable<HttpResultBean<String>> getUUOrderCancel(@FieldMap Map<String, String> map);
}
