/*
 * Declares the activity-level injection graph: a component scoped with @ActivityScope that
 * combines ActivityMainModule's bindings with whatever AppComponent exposes through its provision
 * methods. A caller obtains an instance with an AppComponent set, then calls the inject overload
 * for its own class so that the @Inject fields of that object are filled from this graph.
 * getActivity hands out the Activity binding. Bindings marked @ActivityScope exist once per
 * component instance, so two separately built components hold separate copies. Two coupon
 * fragments are listed here and also in FragmentMainComponent, so either graph can fill them.
 */
package com.jalvibex.passenger.dagger2.component;

import android.app.Activity;

import com.jalvibex.passenger.dagger2.ActivityScope;
import com.jalvibex.passenger.dagger2.module.ActivityMainModule;
import com.jalvibex.passenger.ui.activity.AuthInfoActivity;
import com.jalvibex.passenger.ui.activity.BaoDanActivity;
import com.jalvibex.passenger.ui.activity.BlackListActivity;
import com.jalvibex.passenger.ui.activity.CarDataActivity;
import com.jalvibex.passenger.ui.activity.CouponListActivity;
import com.jalvibex.passenger.ui.activity.DVCActivity;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchActivity;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchReservationActivity;
import com.jalvibex.passenger.ui.activity.IDCActivity;
import com.jalvibex.passenger.ui.activity.LineConfigActivity;
import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MapDriverInviteActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerInviteActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerNearByInviteActivity;
import com.jalvibex.passenger.ui.activity.MapSearchActivity;
import com.jalvibex.passenger.ui.activity.MeActivity;
import com.jalvibex.passenger.ui.activity.MyMoneyActivity;
import com.jalvibex.passenger.ui.activity.MyMoneyListActivity;
import com.jalvibex.passenger.ui.activity.OrderListActivity;
import com.jalvibex.passenger.ui.activity.ReservationActivity;
import com.jalvibex.passenger.ui.activity.ReservationActivity01;
import com.jalvibex.passenger.ui.activity.ReservationDriverActivity;
import com.jalvibex.passenger.ui.activity.ReservationNearbyActivity;
import com.jalvibex.passenger.ui.activity.ResetMobActivity;
import com.jalvibex.passenger.ui.activity.RouteListActivity;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineAddActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverGridViewActivity;
import com.jalvibex.passenger.ui.activity.SearchAdressActivity;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;
import com.jalvibex.passenger.ui.activity.SettingSOSActivity;
import com.jalvibex.passenger.ui.activity.SplashActivity;
import com.jalvibex.passenger.ui.activity.TixiainActivity;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity;
import com.jalvibex.passenger.ui.activity.WaitingDriverActivity;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity;
import com.jalvibex.passenger.ui.activity.WebViewActivity;
import com.jalvibex.passenger.ui.activity.WithdrawActivity;
import com.jalvibex.passenger.ui.activity.WithdrawConfActivity;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment;
import com.jalvibex.passenger.ui.fragment.CouponListFragment;

import com.jalvibex.passenger.ui.activity.BinMobActivity;
import com.jalvibex.passenger.ui.activity.DriverRedListActivity;
import com.jalvibex.passenger.ui.activity.LoginWechatActivity;
import com.jalvibex.passenger.ui.activity.OrderToActionActivity;
import com.jalvibex.passenger.ui.activity.UUSendEndAddressActivity;
import com.jalvibex.passenger.ui.activity.UUSendStartAddressActivity;

import dagger.Component;

/**
 * @describe:描述说明/用途 activity的 作用范围
 * @des:Component 依赖于 AppComponent , 并且使用了@ActivityScope作用域
 * 当一个class类使用@Inject构造函数的时候，Dagger2会进行绑定（binding），告诉dagger如何创建类的实例所需要的对象。
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ActivityMainModule.class})
public interface ActivityMainComponent {

    //提供实例
    Activity getActivity();

    //注入方法
    void inject(MainActivity mainActivity);

    // Java picks the overload by the argument's static type, so the value passed must be typed as
    // SplashActivity; a subclass passed here gets only the members declared in SplashActivity and
    // its supertypes filled.
    void inject(SplashActivity starterActivity);

    // Each overload assigns the @Inject fields and methods of the given instance from this graph;
    // a second call on the same object assigns them again.
    void inject(LoginActivity loginActivity);

    void inject(ResetMobActivity resetMobActivity);

    // Any class listed here needs its @Inject dependencies bound in ActivityMainModule, through an
    // @Inject constructor, or exposed by AppComponent, otherwise the graph fails to compile.
    void inject(SFDriverLineActivity sfDrivelineActivity);

    void inject(SFNearbyDriverActivity sfNearbyDriverActivity);

    void inject(SFNearbyDriverGridViewActivity sfNearbyDriverGridViewActivity);

    void inject(SFDriverLineAddActivity sfDrivelineAddActivity);

    void inject(LineConfigActivity lineConfigActivity);

    void inject(BlackListActivity blackListActivity);

    // Bindings scoped @ActivityScope are shared among all inject calls made on one component
    // instance, but not with another instance.
    void inject(MeActivity meActivity);

    void inject(TixiainActivity tixiainActivity);

    void inject(AuthInfoActivity authInfoActivity);

    void inject(IDCActivity idcActivity);

    void inject(DVCActivity dvcActivity);

    void inject(CarDataActivity carDataActivity);

    void inject(SettingSOSActivity settingSOSActivity);

    void inject(MapDriverInviteActivity mapDriverInviteActivity);

    void inject(MapPassengerActivity mapPassengerActivity);

    void inject(CouponListActivity couponListActivity);

    void inject(ReservationActivity reservationActivity);

    void inject(ReservationDriverActivity reservationDriverActivity);

    void inject(ReservationActivity01 reservationActivity01);

    void inject(ReservationNearbyActivity reservationNearbyActivity);

    void inject(BaoDanActivity baoDanActivity);

    void inject(SearchAdressActivity searchAdressActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(RouteListActivity routeListActivity);

    void inject(RoutePlanningActivity routePlanningActivity);

    void inject(TripPlanListActivity tripPlanListActivity);

    void inject(WaitingDriverActivity waitingDriverActivity);

    void inject(WaitingOrderActivity waitingOrderActivity);

    // Parameter names play no part in binding; only the parameter type decides which members are
    // filled.
    void inject(MyMoneyActivity indexViewDrawer6Activity);

    void inject(MyMoneyListActivity indexViewDrawerDeatilActivity);

    void inject(WithdrawActivity indexViewDrawerDetail);

    void inject(WithdrawConfActivity indexViewDrawerDetailConf);

    void inject(SearchStartCityActivity searchStartCityActivity);

    void inject(SearchEndCityActivity searchEndCityActivity);

    void inject(HitchhikerMapSearchActivity hitchhikerMapSearchActivity);

    void inject(MapSearchActivity mapSearchActivity);

    void inject(MapPassengerInviteActivity mapPassengerInviteActivity);

    void inject(MapPassengerNearByInviteActivity mapPassengerNearByInviteActivity);

    void inject(HitchhikerMapSearchReservationActivity hitchhikerMapSearchReservationActivity);

    // CouponListFragment can also be filled by FragmentMainComponent, so its fields come from
    // whichever of the two graphs the caller uses.
    void inject(CouponListFragment couponListFragment);

    // As with CouponListFragment, this fragment is injectable from both components, with different
    // modules and scopes behind each.
    void inject(CouponHistoryListFragment couponHistoryListFragment);

    void inject(BinMobActivity binMobActivity);

    void inject(DriverRedListActivity driverRedListActivity);

    void inject(LoginWechatActivity loginWechatActivity);

    void inject(OrderToActionActivity orderToActionActivity);

    void inject(UUSendStartAddressActivity uuSendStartAddressActivity);

    // Every overload here needs a parameter type distinct from all the others, since a Java
    // interface cannot hold two methods with the same signature.
    void inject(UUSendEndAddressActivity uuSendEndAddressActivity);

}
