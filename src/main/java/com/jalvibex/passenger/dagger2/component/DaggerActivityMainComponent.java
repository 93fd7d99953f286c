/*
 * Wires presenters into the passenger app's activities and fragments through Dagger 2. A Builder
 * collects an ActivityMainModule and an AppComponent, refuses to build unless both are set, and
 * hands itself to the private constructor, which runs initialize once. initialize fills every
 * field: one memoized Provider for the Activity taken from the module, one Provider per presenter
 * type, and one MembersInjector per screen that draws its presenter from those providers. Each
 * inject overload hands its argument to the matching injector, and getActivity reads the memoized
 * provider. Several screens share one presenter provider, so a change to that provider reaches
 * every injector built from it.
 */
package com.jalvibex.passenger.dagger2.component;

import android.app.Activity;

import com.jalvibex.passenger.dagger2.module.ActivityMainModule;
import com.jalvibex.passenger.dagger2.module.ActivityMainModule_ProvideActivityFactory;
import com.jalvibex.passenger.presenter.activity.BaoDanActivityPresenter;
import com.jalvibex.passenger.presenter.activity.BaoDanActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.BlackListActivityPresenter;
import com.jalvibex.passenger.presenter.activity.BlackListActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.CarDataActivityPresenter;
import com.jalvibex.passenger.presenter.activity.CarDataActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;
import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.DVCActivityPresenter;
import com.jalvibex.passenger.presenter.activity.DVCActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.HitchhikerMapSearchActivityPresenter;
import com.jalvibex.passenger.presenter.activity.HitchhikerMapSearchActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.IDCActivityPresenter;
import com.jalvibex.passenger.presenter.activity.IDCActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.LineConfigActivityPresenter;
import com.jalvibex.passenger.presenter.activity.LineConfigActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter;
import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MainActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MainActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MapDriverInviteActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MapDriverInviteActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MapPassengerActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MapPassengerActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MapSearchActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MapSearchActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MeActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MeActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.MyMoneyActivityPresenter;
import com.jalvibex.passenger.presenter.activity.MyMoneyActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.OrderListActivityPresenter;
import com.jalvibex.passenger.presenter.activity.OrderListActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.ReservationActivityPresenter;
import com.jalvibex.passenger.presenter.activity.ReservationActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.ReservationDriverActivityPresenter;
import com.jalvibex.passenger.presenter.activity.ReservationDriverActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.ReservationNearbyActivityPresenter;
import com.jalvibex.passenger.presenter.activity.ReservationNearbyActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.ResetMobActivityPresenter;
import com.jalvibex.passenger.presenter.activity.ResetMobActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.RouteListActivityPresenter;
import com.jalvibex.passenger.presenter.activity.RouteListActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.RoutePlanningActivityPresenter;
import com.jalvibex.passenger.presenter.activity.RoutePlanningActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.SFNearbyDriverActivityPresenter;
import com.jalvibex.passenger.presenter.activity.SFNearbyDriverActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.SearchAdressActivityPresenter;
import com.jalvibex.passenger.presenter.activity.SearchAdressActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.SearchCityActivityPresenter;
import com.jalvibex.passenger.presenter.activity.SearchCityActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.SettingSOSActivityPresenter;
import com.jalvibex.passenger.presenter.activity.SettingSOSActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.SplashActivityPresenter;
import com.jalvibex.passenger.presenter.activity.SplashActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.TixiainActivityPresenter;
import com.jalvibex.passenger.presenter.activity.TixiainActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.TripPlanListActivityPresenter;
import com.jalvibex.passenger.presenter.activity.TripPlanListActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.WaitingDriverActivityPresenter;
import com.jalvibex.passenger.presenter.activity.WaitingDriverActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.WaitingOrderActivityPresenter;
import com.jalvibex.passenger.presenter.activity.WaitingOrderActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.WebViewActivityPresenter;
import com.jalvibex.passenger.presenter.activity.WebViewActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.fragment.SFDriverLineActivityPresenter;
import com.jalvibex.passenger.presenter.fragment.SFDriverLineActivityPresenter_Factory;
import com.jalvibex.passenger.ui.activity.AuthInfoActivity;
import com.jalvibex.passenger.ui.activity.AuthInfoActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.BaoDanActivity;
import com.jalvibex.passenger.ui.activity.BaoDanActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.BlackListActivity;
import com.jalvibex.passenger.ui.activity.BlackListActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.CarDataActivity;
import com.jalvibex.passenger.ui.activity.CarDataActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.CouponListActivity;
import com.jalvibex.passenger.ui.activity.CouponListActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.DVCActivity;
import com.jalvibex.passenger.ui.activity.DVCActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchActivity;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchReservationActivity;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchReservationActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.IDCActivity;
import com.jalvibex.passenger.ui.activity.IDCActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.LineConfigActivity;
import com.jalvibex.passenger.ui.activity.LineConfigActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.ui.activity.LoginActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MainActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MapDriverInviteActivity;
import com.jalvibex.passenger.ui.activity.MapDriverInviteActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MapPassengerActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MapPassengerInviteActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerInviteActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MapPassengerNearByInviteActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerNearByInviteActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MapSearchActivity;
import com.jalvibex.passenger.ui.activity.MapSearchActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MeActivity;
import com.jalvibex.passenger.ui.activity.MeActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MyMoneyActivity;
import com.jalvibex.passenger.ui.activity.MyMoneyActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.MyMoneyListActivity;
import com.jalvibex.passenger.ui.activity.MyMoneyListActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.OrderListActivity;
import com.jalvibex.passenger.ui.activity.OrderListActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.ReservationActivity;
import com.jalvibex.passenger.ui.activity.ReservationActivity01;
import com.jalvibex.passenger.ui.activity.ReservationActivity01_MembersInjector;
import com.jalvibex.passenger.ui.activity.ReservationActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.ReservationDriverActivity;
import com.jalvibex.passenger.ui.activity.ReservationDriverActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.ReservationNearbyActivity;
import com.jalvibex.passenger.ui.activity.ReservationNearbyActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.ResetMobActivity;
import com.jalvibex.passenger.ui.activity.ResetMobActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.RouteListActivity;
import com.jalvibex.passenger.ui.activity.RouteListActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SFDriverLineActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SFDriverLineAddActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineAddActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverGridViewActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverGridViewActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SearchAdressActivity;
import com.jalvibex.passenger.ui.activity.SearchAdressActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SettingSOSActivity;
import com.jalvibex.passenger.ui.activity.SettingSOSActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.SplashActivity;
import com.jalvibex.passenger.ui.activity.SplashActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.TixiainActivity;
import com.jalvibex.passenger.ui.activity.TixiainActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.WaitingDriverActivity;
import com.jalvibex.passenger.ui.activity.WaitingDriverActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.WebViewActivity;
import com.jalvibex.passenger.ui.activity.WebViewActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.WithdrawActivity;
import com.jalvibex.passenger.ui.activity.WithdrawActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.WithdrawConfActivity;
import com.jalvibex.passenger.ui.activity.WithdrawConfActivity_MembersInjector;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.CouponListFragment;
import com.jalvibex.passenger.ui.fragment.CouponListFragment_MembersInjector;

import com.jalvibex.passenger.presenter.activity.BindMobActivityPresenter;
import com.jalvibex.passenger.presenter.activity.BindMobActivityPresenter_Factory;
import com.jalvibex.passenger.ui.activity.BinMobActivity;
import com.jalvibex.passenger.ui.activity.BinMobActivity_MembersInjector;
import com.jalvibex.passenger.presenter.activity.DriverRedActivityPresenter;
import com.jalvibex.passenger.presenter.activity.DriverRedActivityPresenter_Factory;
import com.jalvibex.passenger.ui.activity.DriverRedListActivity;
import com.jalvibex.passenger.ui.activity.DriverRedListActivity_MembersInjector;
import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter;
import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter_Factory;
import com.jalvibex.passenger.ui.activity.LoginWechatActivity;
import com.jalvibex.passenger.ui.activity.LoginWechatActivity_MembersInjector;
import com.jalvibex.passenger.presenter.activity.OrderToActionActivityPresenter;
import com.jalvibex.passenger.presenter.activity.OrderToActionActivityPresenter_Factory;
import com.jalvibex.passenger.ui.activity.OrderToActionActivity;
import com.jalvibex.passenger.ui.activity.OrderToActionActivity_MembersInjector;
import com.jalvibex.passenger.presenter.activity.UUAddressActivityPresenter;
import com.jalvibex.passenger.presenter.activity.UUAddressActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.activity.UUSubmitOrderActivityPresenter;
import com.jalvibex.passenger.presenter.activity.UUSubmitOrderActivityPresenter_Factory;
import com.jalvibex.passenger.ui.activity.UUSendEndAddressActivity;
import com.jalvibex.passenger.ui.activity.UUSendEndAddressActivity_MembersInjector;
import com.jalvibex.passenger.ui.activity.UUSendStartAddressActivity;
import com.jalvibex.passenger.ui.activity.UUSendStartAddressActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityMainComponent. Instances can only come from Builder.build(), because the
 * constructor is private. Every field below is assigned in initialize and nowhere else, so after
 * construction no inject call can see an unset injector, and one component can serve any number of
 * inject calls.
 */
public final class DaggerActivityMainComponent implements ActivityMainComponent {
  /**
   * The fields from here down come in pairs: a Provider that yields a presenter and a
   * MembersInjector that uses it. Their declaration order differs from the order initialize
   * assigns them in. Only the assignment order matters, because each injector receives the
   * provider field's value at the moment it is created.
   */
  private Provider<BindMobActivityPresenter> bindMobActivityPresenterProvider;

  /**
   * Built from bindMobActivityPresenterProvider, which comes from a factory created with no
   * arguments.
   */
  private MembersInjector<BinMobActivity> binMobActivityMembersInjector;

  /**
   * Only driverRedListActivityMembersInjector uses this provider.
   */
  private Provider<DriverRedActivityPresenter> driverRedActivityPresenterProvider;

  private MembersInjector<DriverRedListActivity> driverRedListActivityMembersInjector;

  /**
   * Has no presenter provider of its own; it reuses loginActivityPresenterProvider.
   */
  private MembersInjector<LoginWechatActivity> loginWechatActivityMembersInjector;

  private Provider<OrderToActionActivityPresenter> orderToActionActivityPresenterProvider;

  private MembersInjector<OrderToActionActivity> orderToActionActivityMembersInjector;

  /**
   * Feeds two injectors, for the start-address screen and the end-address screen, so both draw
   * from the same provider object.
   */
  private Provider<UUAddressActivityPresenter> uUAddressActivityPresenterProvider;

  private MembersInjector<UUSendStartAddressActivity> uUSendStartAddressActivityMembersInjector;

  /**
   * Its only consumer is uUSendEndAddressActivityMembersInjector, which takes this provider
   * together with uUAddressActivityPresenterProvider.
   */
  private Provider<UUSubmitOrderActivityPresenter> uUSubmitOrderActivityPresenterProvider;

  private MembersInjector<UUSendEndAddressActivity> uUSendEndAddressActivityMembersInjector;

  /**
   * The one provider here that is memoized with DoubleCheck. It is read by getActivity, and no
   * injector in this class takes it.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<SplashActivityPresenter> splashActivityPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Shared by LoginActivity and LoginWechatActivity injectors.
   */
  private Provider<LoginActivityPresenter> loginActivityPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<MeActivityPresenter> meActivityPresenterProvider;

  private MembersInjector<MeActivity> meActivityMembersInjector;

  /**
   * Shared by four injectors: MainActivity, AuthInfoActivity, WithdrawActivity and
   * WithdrawConfActivity. Changing how this presenter is provided changes all four screens.
   */
  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<OrderListActivityPresenter> orderListActivityPresenterProvider;

  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

  /**
   * No screen of this exact name is injected. Both the start-city and end-city injectors draw from
   * this provider.
   */
  private Provider<SearchCityActivityPresenter> searchCityActivityPresenterProvider;

  /**
   * Built from searchCityActivityPresenterProvider, like the end-city injector below.
   */
  private MembersInjector<SearchStartCityActivity> searchStartCityActivityMembersInjector;

  private MembersInjector<SearchEndCityActivity> searchEndCityActivityMembersInjector;

  private Provider<TripPlanListActivityPresenter> tripPlanListActivityPresenterProvider;

  private MembersInjector<TripPlanListActivity> tripPlanListActivityMembersInjector;

  private Provider<LineConfigActivityPresenter> lineConfigActivityPresenterProvider;

  private MembersInjector<LineConfigActivity> lineConfigActivityMembersInjector;

  private Provider<SearchAdressActivityPresenter> searchAdressActivityPresenterProvider;

  private MembersInjector<SearchAdressActivity> searchAdressActivityMembersInjector;

  private Provider<MapSearchActivityPresenter> mapSearchActivityPresenterProvider;

  private MembersInjector<MapSearchActivity> mapSearchActivityMembersInjector;

  private Provider<WebViewActivityPresenter> webViewActivityPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<SettingSOSActivityPresenter> settingSOSActivityPresenterProvider;

  private MembersInjector<SettingSOSActivity> settingSOSActivityMembersInjector;

  /**
   * Also feeds hitchhikerMapSearchReservationActivityMembersInjector, not only the map search
   * screen.
   */
  private Provider<HitchhikerMapSearchActivityPresenter> hitchhikerMapSearchActivityPresenterProvider;

  private MembersInjector<HitchhikerMapSearchActivity> hitchhikerMapSearchActivityMembersInjector;

  /**
   * Shared by ReservationActivity and ReservationActivity01 injectors.
   */
  private Provider<ReservationActivityPresenter> reservationActivityPresenterProvider;

  private MembersInjector<ReservationActivity> reservationActivityMembersInjector;

  /**
   * Uses reservationActivityPresenterProvider. ReservationActivity01 has no presenter type of its
   * own.
   */
  private MembersInjector<ReservationActivity01> reservationActivity01MembersInjector;

  /**
   * Draws from hitchhikerMapSearchActivityPresenterProvider, not from the reservation presenter
   * provider.
   */
  private MembersInjector<HitchhikerMapSearchReservationActivity> hitchhikerMapSearchReservationActivityMembersInjector;

  private Provider<WaitingOrderActivityPresenter> waitingOrderActivityPresenterProvider;

  private MembersInjector<WaitingOrderActivity> waitingOrderActivityMembersInjector;

  private Provider<ReservationDriverActivityPresenter> reservationDriverActivityPresenterProvider;

  private MembersInjector<ReservationDriverActivity> reservationDriverActivityMembersInjector;

  private Provider<WaitingDriverActivityPresenter> waitingDriverActivityPresenterProvider;

  private MembersInjector<WaitingDriverActivity> waitingDriverActivityMembersInjector;

  private Provider<RoutePlanningActivityPresenter> routePlanningActivityPresenterProvider;

  private MembersInjector<RoutePlanningActivity> routePlanningActivityMembersInjector;

  private Provider<MapPassengerActivityPresenter> mapPassengerActivityPresenterProvider;

  private MembersInjector<MapPassengerActivity> mapPassengerActivityMembersInjector;

  private Provider<MapDriverInviteActivityPresenter> mapDriverInviteActivityPresenterProvider;

  private MembersInjector<MapDriverInviteActivity> mapDriverInviteActivityMembersInjector;

  /**
   * The presenter type lives in the presenter.fragment package even though its screens are
   * activities. It is shared by SFDriverLineActivity and SFDriverLineAddActivity injectors.
   */
  private Provider<SFDriverLineActivityPresenter> sFDriverLineActivityPresenterProvider;

  private MembersInjector<SFDriverLineActivity> sFDriverLineActivityMembersInjector;

  private MembersInjector<SFDriverLineAddActivity> sFDriverLineAddActivityMembersInjector;

  /**
   * Has no presenter provider of its own; it uses mainActivityPresenterProvider.
   */
  private MembersInjector<AuthInfoActivity> authInfoActivityMembersInjector;

  private Provider<IDCActivityPresenter> iDCActivityPresenterProvider;

  private MembersInjector<IDCActivity> iDCActivityMembersInjector;

  private Provider<DVCActivityPresenter> dVCActivityPresenterProvider;

  private MembersInjector<DVCActivity> dVCActivityMembersInjector;

  private Provider<CarDataActivityPresenter> carDataActivityPresenterProvider;

  private MembersInjector<CarDataActivity> carDataActivityMembersInjector;

  private Provider<BaoDanActivityPresenter> baoDanActivityPresenterProvider;

  private MembersInjector<BaoDanActivity> baoDanActivityMembersInjector;

  /**
   * Shared by MyMoneyActivity and MyMoneyListActivity injectors.
   */
  private Provider<MyMoneyActivityPresenter> myMoneyActivityPresenterProvider;

  private MembersInjector<MyMoneyActivity> myMoneyActivityMembersInjector;

  private MembersInjector<MyMoneyListActivity> myMoneyListActivityMembersInjector;

  /**
   * This and withdrawConfActivityMembersInjector both use mainActivityPresenterProvider.
   */
  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  private MembersInjector<WithdrawConfActivity> withdrawConfActivityMembersInjector;

  private Provider<TixiainActivityPresenter> tixiainActivityPresenterProvider;

  private MembersInjector<TixiainActivity> tixiainActivityMembersInjector;

  private Provider<RouteListActivityPresenter> routeListActivityPresenterProvider;

  private MembersInjector<RouteListActivity> routeListActivityMembersInjector;

  private Provider<BlackListActivityPresenter> blackListActivityPresenterProvider;

  private MembersInjector<BlackListActivity> blackListActivityMembersInjector;

  /**
   * Feeds three injectors: CouponListActivity, CouponListFragment and CouponHistoryListFragment.
   * Fragments and their host activity therefore draw from one provider.
   */
  private Provider<CouponActivityPresenter> couponActivityPresenterProvider;

  private MembersInjector<CouponListActivity> couponListActivityMembersInjector;

  /**
   * A fragment injector. It is invoked through inject(CouponListFragment), the same way as the
   * activity injectors.
   */
  private MembersInjector<CouponListFragment> couponListFragmentMembersInjector;

  private MembersInjector<CouponHistoryListFragment> couponHistoryListFragmentMembersInjector;

  private Provider<ResetMobActivityPresenter> resetMobActivityPresenterProvider;

  private MembersInjector<ResetMobActivity> resetMobActivityMembersInjector;

  /**
   * Shared by SFNearbyDriverActivity and SFNearbyDriverGridViewActivity injectors.
   */
  private Provider<SFNearbyDriverActivityPresenter> sFNearbyDriverActivityPresenterProvider;

  private MembersInjector<SFNearbyDriverActivity> sFNearbyDriverActivityMembersInjector;

  /**
   * Shared by MapPassengerNearByInviteActivity and MapPassengerInviteActivity injectors.
   */
  private Provider<MapPassengerInviteActivityPresenter> mapPassengerInviteActivityPresenterProvider;

  private MembersInjector<MapPassengerNearByInviteActivity>
      mapPassengerNearByInviteActivityMembersInjector;

  private Provider<ReservationNearbyActivityPresenter> reservationNearbyActivityPresenterProvider;

  private MembersInjector<ReservationNearbyActivity> reservationNearbyActivityMembersInjector;

  /**
   * Assigned after reservationNearbyActivityMembersInjector in initialize, but it only depends on
   * mapPassengerInviteActivityPresenterProvider, which is assigned before both.
   */
  private MembersInjector<MapPassengerInviteActivity> mapPassengerInviteActivityMembersInjector;

  private MembersInjector<SFNearbyDriverGridViewActivity>
      sFNearbyDriverGridViewActivityMembersInjector;

  /**
   * Private, so Builder.build() is the only path here, and build has already checked that both
   * required inputs are set. initialize reads only builder.activityMainModule.
   */
  private DaggerActivityMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for building a component: call activityMainModule and appComponent, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the module's factory in DoubleCheck memoizes the Activity: the first getActivity
    // call asks the module, and later calls on this component return that same instance.
    this.provideActivityProvider = DoubleCheck.provider(ActivityMainModule_ProvideActivityFactory.create(builder.activityMainModule));
    // MembersInjectors.noOp() injects nothing, so the presenter the factory builds gets no field
    // injection after construction. These presenter providers are not wrapped in DoubleCheck, so
    // this component keeps no cached presenter. Whether two get calls return the same object
    // depends on the factory alone.
    this.splashActivityPresenterProvider = SplashActivityPresenter_Factory.create(MembersInjectors.<SplashActivityPresenter>noOp());
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashActivityPresenterProvider);
    this.loginActivityPresenterProvider = LoginActivityPresenter_Factory.create(MembersInjectors.<LoginActivityPresenter>noOp());
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginActivityPresenterProvider);
    this.meActivityPresenterProvider = MeActivityPresenter_Factory.create(MembersInjectors.<MeActivityPresenter>noOp());
    this.meActivityMembersInjector = MeActivity_MembersInjector.create(meActivityPresenterProvider);
    this.mainActivityPresenterProvider = MainActivityPresenter_Factory.create(MembersInjectors.<MainActivityPresenter>noOp());
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainActivityPresenterProvider);
    this.orderListActivityPresenterProvider = OrderListActivityPresenter_Factory.create(MembersInjectors.<OrderListActivityPresenter>noOp());
    this.orderListActivityMembersInjector = OrderListActivity_MembersInjector.create(orderListActivityPresenterProvider);
    this.searchCityActivityPresenterProvider = SearchCityActivityPresenter_Factory.create(MembersInjectors.<SearchCityActivityPresenter>noOp());
    // The start-city and end-city injectors both take searchCityActivityPresenterProvider, which
    // is assigned on the previous line.
    this.searchStartCityActivityMembersInjector = SearchStartCityActivity_MembersInjector.create(searchCityActivityPresenterProvider);
    this.searchEndCityActivityMembersInjector = SearchEndCityActivity_MembersInjector.create(searchCityActivityPresenterProvider);
    this.tripPlanListActivityPresenterProvider = TripPlanListActivityPresenter_Factory.create(MembersInjectors.<TripPlanListActivityPresenter>noOp());
    this.tripPlanListActivityMembersInjector = TripPlanListActivity_MembersInjector.create(tripPlanListActivityPresenterProvider);
    this.lineConfigActivityPresenterProvider = LineConfigActivityPresenter_Factory.create(MembersInjectors.<LineConfigActivityPresenter>noOp());
    this.lineConfigActivityMembersInjector = LineConfigActivity_MembersInjector.create(lineConfigActivityPresenterProvider);
    this.searchAdressActivityPresenterProvider = SearchAdressActivityPresenter_Factory.create(MembersInjectors.<SearchAdressActivityPresenter>noOp());
    this.searchAdressActivityMembersInjector = SearchAdressActivity_MembersInjector.create(searchAdressActivityPresenterProvider);
    this.mapSearchActivityPresenterProvider = MapSearchActivityPresenter_Factory.create(MembersInjectors.<MapSearchActivityPresenter>noOp());
    this.mapSearchActivityMembersInjector = MapSearchActivity_MembersInjector.create(mapSearchActivityPresenterProvider);
    this.webViewActivityPresenterProvider = WebViewActivityPresenter_Factory.create(MembersInjectors.<WebViewActivityPresenter>noOp());
    this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(webViewActivityPresenterProvider);
    this.settingSOSActivityPresenterProvider = SettingSOSActivityPresenter_Factory.create(MembersInjectors.<SettingSOSActivityPresenter>noOp());
    this.settingSOSActivityMembersInjector = SettingSOSActivity_MembersInjector.create(settingSOSActivityPresenterProvider);
    this.hitchhikerMapSearchActivityPresenterProvider = HitchhikerMapSearchActivityPresenter_Factory.create(MembersInjectors.<HitchhikerMapSearchActivityPresenter>noOp());
    this.hitchhikerMapSearchActivityMembersInjector = HitchhikerMapSearchActivity_MembersInjector.create(hitchhikerMapSearchActivityPresenterProvider);
    this.reservationActivityPresenterProvider = ReservationActivityPresenter_Factory.create(MembersInjectors.<ReservationActivityPresenter>noOp());
    this.reservationActivityMembersInjector = ReservationActivity_MembersInjector.create(reservationActivityPresenterProvider);
    this.reservationActivity01MembersInjector = ReservationActivity01_MembersInjector.create(reservationActivityPresenterProvider);
    this.hitchhikerMapSearchReservationActivityMembersInjector = HitchhikerMapSearchReservationActivity_MembersInjector.create(hitchhikerMapSearchActivityPresenterProvider);
    this.waitingOrderActivityPresenterProvider = WaitingOrderActivityPresenter_Factory.create(MembersInjectors.<WaitingOrderActivityPresenter>noOp());
    this.waitingOrderActivityMembersInjector = WaitingOrderActivity_MembersInjector.create(waitingOrderActivityPresenterProvider);
    this.reservationDriverActivityPresenterProvider = ReservationDriverActivityPresenter_Factory.create(MembersInjectors.<ReservationDriverActivityPresenter>noOp());
    this.reservationDriverActivityMembersInjector = ReservationDriverActivity_MembersInjector.create(reservationDriverActivityPresenterProvider);
    this.waitingDriverActivityPresenterProvider = WaitingDriverActivityPresenter_Factory.create(MembersInjectors.<WaitingDriverActivityPresenter>noOp());
    this.waitingDriverActivityMembersInjector = WaitingDriverActivity_MembersInjector.create(waitingDriverActivityPresenterProvider);
    this.routePlanningActivityPresenterProvider = RoutePlanningActivityPresenter_Factory.create(MembersInjectors.<RoutePlanningActivityPresenter>noOp());
    this.routePlanningActivityMembersInjector = RoutePlanningActivity_MembersInjector.create(routePlanningActivityPresenterProvider);
    this.mapPassengerActivityPresenterProvider = MapPassengerActivityPresenter_Factory.create(MembersInjectors.<MapPassengerActivityPresenter>noOp());
    this.mapPassengerActivityMembersInjector = MapPassengerActivity_MembersInjector.create(mapPassengerActivityPresenterProvider);
    this.mapDriverInviteActivityPresenterProvider = MapDriverInviteActivityPresenter_Factory.create(MembersInjectors.<MapDriverInviteActivityPresenter>noOp());
    this.mapDriverInviteActivityMembersInjector = MapDriverInviteActivity_MembersInjector.create(mapDriverInviteActivityPresenterProvider);
    this.sFDriverLineActivityPresenterProvider = SFDriverLineActivityPresenter_Factory.create(MembersInjectors.<SFDriverLineActivityPresenter>noOp());
    this.sFDriverLineActivityMembersInjector = SFDriverLineActivity_MembersInjector.create(sFDriverLineActivityPresenterProvider);
    this.sFDriverLineAddActivityMembersInjector = SFDriverLineAddActivity_MembersInjector.create(sFDriverLineActivityPresenterProvider);
    this.authInfoActivityMembersInjector = AuthInfoActivity_MembersInjector.create(mainActivityPresenterProvider);
    this.iDCActivityPresenterProvider = IDCActivityPresenter_Factory.create(MembersInjectors.<IDCActivityPresenter>noOp());
    this.iDCActivityMembersInjector = IDCActivity_MembersInjector.create(iDCActivityPresenterProvider);
    this.dVCActivityPresenterProvider = DVCActivityPresenter_Factory.create(MembersInjectors.<DVCActivityPresenter>noOp());
    this.dVCActivityMembersInjector = DVCActivity_MembersInjector.create(dVCActivityPresenterProvider);
    this.carDataActivityPresenterProvider = CarDataActivityPresenter_Factory.create(MembersInjectors.<CarDataActivityPresenter>noOp());
    this.carDataActivityMembersInjector = CarDataActivity_MembersInjector.create(carDataActivityPresenterProvider);
    this.baoDanActivityPresenterProvider = BaoDanActivityPresenter_Factory.create(MembersInjectors.<BaoDanActivityPresenter>noOp());
    this.baoDanActivityMembersInjector = BaoDanActivity_MembersInjector.create(baoDanActivityPresenterProvider);
    this.myMoneyActivityPresenterProvider = MyMoneyActivityPresenter_Factory.create(MembersInjectors.<MyMoneyActivityPresenter>noOp());
    this.myMoneyActivityMembersInjector = MyMoneyActivity_MembersInjector.create(myMoneyActivityPresenterProvider);
    this.myMoneyListActivityMembersInjector = MyMoneyListActivity_MembersInjector.create(myMoneyActivityPresenterProvider);
    // Both withdraw screens take mainActivityPresenterProvider. Together with MainActivity and
    // AuthInfoActivity, four injectors now hold that one provider.
    this.withdrawActivityMembersInjector = WithdrawActivity_MembersInjector.create(mainActivityPresenterProvider);
    this.withdrawConfActivityMembersInjector = WithdrawConfActivity_MembersInjector.create(mainActivityPresenterProvider);
    this.tixiainActivityPresenterProvider = TixiainActivityPresenter_Factory.create(MembersInjectors.<TixiainActivityPresenter>noOp());
    this.tixiainActivityMembersInjector = TixiainActivity_MembersInjector.create(tixiainActivityPresenterProvider);
    this.routeListActivityPresenterProvider = RouteListActivityPresenter_Factory.create(MembersInjectors.<RouteListActivityPresenter>noOp());
    this.routeListActivityMembersInjector = RouteListActivity_MembersInjector.create(routeListActivityPresenterProvider);
    this.blackListActivityPresenterProvider = BlackListActivityPresenter_Factory.create(MembersInjectors.<BlackListActivityPresenter>noOp());
    this.blackListActivityMembersInjector = BlackListActivity_MembersInjector.create(blackListActivityPresenterProvider);
    this.couponActivityPresenterProvider = CouponActivityPresenter_Factory.create(MembersInjectors.<CouponActivityPresenter>noOp());
    this.couponListActivityMembersInjector = CouponListActivity_MembersInjector.create(couponActivityPresenterProvider);
    this.couponListFragmentMembersInjector = CouponListFragment_MembersInjector.create(couponActivityPresenterProvider);
    this.couponHistoryListFragmentMembersInjector = CouponHistoryListFragment_MembersInjector.create(couponActivityPresenterProvider);
    this.resetMobActivityPresenterProvider = ResetMobActivityPresenter_Factory.create(MembersInjectors.<ResetMobActivityPresenter>noOp());
    this.resetMobActivityMembersInjector = ResetMobActivity_MembersInjector.create(resetMobActivityPresenterProvider);
    this.sFNearbyDriverActivityPresenterProvider = SFNearbyDriverActivityPresenter_Factory.create(MembersInjectors.<SFNearbyDriverActivityPresenter>noOp());
    this.sFNearbyDriverActivityMembersInjector = SFNearbyDriverActivity_MembersInjector.create(sFNearbyDriverActivityPresenterProvider);
    this.mapPassengerInviteActivityPresenterProvider = MapPassengerInviteActivityPresenter_Factory.create(MembersInjectors.<MapPassengerInviteActivityPresenter>noOp());
    this.mapPassengerNearByInviteActivityMembersInjector = MapPassengerNearByInviteActivity_MembersInjector.create(mapPassengerInviteActivityPresenterProvider);
    this.reservationNearbyActivityPresenterProvider = ReservationNearbyActivityPresenter_Factory.create(MembersInjectors.<ReservationNearbyActivityPresenter>noOp());
    this.reservationNearbyActivityMembersInjector = ReservationNearbyActivity_MembersInjector.create(reservationNearbyActivityPresenterProvider);
    this.mapPassengerInviteActivityMembersInjector = MapPassengerInviteActivity_MembersInjector.create(mapPassengerInviteActivityPresenterProvider);
    this.sFNearbyDriverGridViewActivityMembersInjector = SFNearbyDriverGridViewActivity_MembersInjector.create(sFNearbyDriverActivityPresenterProvider);
    this.bindMobActivityPresenterProvider = BindMobActivityPresenter_Factory.create();
    this.binMobActivityMembersInjector = BinMobActivity_MembersInjector.create(bindMobActivityPresenterProvider);
    this.driverRedActivityPresenterProvider = DriverRedActivityPresenter_Factory.create();
    this.driverRedListActivityMembersInjector = DriverRedListActivity_MembersInjector.create(driverRedActivityPresenterProvider);
    this.loginWechatActivityMembersInjector = LoginWechatActivity_MembersInjector.create(loginActivityPresenterProvider);
    this.orderToActionActivityPresenterProvider = OrderToActionActivityPresenter_Factory.create(MembersInjectors.<OrderToActionActivityPresenter>noOp());
    this.orderToActionActivityMembersInjector = OrderToActionActivity_MembersInjector.create(orderToActionActivityPresenterProvider);
    this.uUAddressActivityPresenterProvider = UUAddressActivityPresenter_Factory.create();
    this.uUSendStartAddressActivityMembersInjector = UUSendStartAddressActivity_MembersInjector.create(uUAddressActivityPresenterProvider);
    this.uUSubmitOrderActivityPresenterProvider = UUSubmitOrderActivityPresenter_Factory.create();
    // The only injector here that takes two providers. The argument order follows the create
    // signature of UUSendEndAddressActivity_MembersInjector, so swapping the two arguments would
    // not compile if their types differ.
    this.uUSendEndAddressActivityMembersInjector = UUSendEndAddressActivity_MembersInjector.create(uUAddressActivityPresenterProvider, uUSubmitOrderActivityPresenterProvider);
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    // Each inject overload delegates to its injector, which sets the screen's injected fields from
    // the matching provider. The caller picks the overload by the static type of the argument.
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MeActivity meActivity) {
    meActivityMembersInjector.injectMembers(meActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(OrderListActivity orderListActivity) {
    orderListActivityMembersInjector.injectMembers(orderListActivity);
  }

  @Override
  public void inject(SearchStartCityActivity searchStartCityActivity) {
    // Injected from the shared search-city provider, the same one used for the end-city screen
    // below.
    searchStartCityActivityMembersInjector.injectMembers(searchStartCityActivity);
  }

  @Override
  public void inject(SearchEndCityActivity searchEndCityActivity) {
    // Shares its presenter provider with SearchStartCityActivity.
    searchEndCityActivityMembersInjector.injectMembers(searchEndCityActivity);
  }

  @Override
  public void inject(TripPlanListActivity tripPlanListActivity) {
    tripPlanListActivityMembersInjector.injectMembers(tripPlanListActivity);
  }

  @Override
  public void inject(LineConfigActivity lineConfigActivity) {
    lineConfigActivityMembersInjector.injectMembers(lineConfigActivity);
  }

  @Override
  public void inject(SearchAdressActivity searchAdressActivity) {
    searchAdressActivityMembersInjector.injectMembers(searchAdressActivity);
  }

  @Override
  public void inject(MapSearchActivity mapSearchActivity) {
    mapSearchActivityMembersInjector.injectMembers(mapSearchActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(SettingSOSActivity settingSOSActivity) {
    settingSOSActivityMembersInjector.injectMembers(settingSOSActivity);
  }

  @Override
  public void inject(HitchhikerMapSearchActivity hitchhikerMapSearchActivity) {
    hitchhikerMapSearchActivityMembersInjector.injectMembers(hitchhikerMapSearchActivity);
  }

  @Override
  public void inject(ReservationActivity reservationActivity) {
    reservationActivityMembersInjector.injectMembers(reservationActivity);
  }

  @Override
  public void inject(ReservationActivity01 reservationActivity01) {
    // Uses the reservation presenter provider, the same one as ReservationActivity.
    reservationActivity01MembersInjector.injectMembers(reservationActivity01);
  }

  @Override
  public void inject(HitchhikerMapSearchReservationActivity hitchhikerMapSearchReservationActivity) {
    // Draws its presenter from the hitchhiker map search provider.
    hitchhikerMapSearchReservationActivityMembersInjector.injectMembers(
        hitchhikerMapSearchReservationActivity);
  }

  @Override
  public void inject(WaitingOrderActivity waitingOrderActivity) {
    waitingOrderActivityMembersInjector.injectMembers(waitingOrderActivity);
  }

  @Override
  public void inject(ReservationDriverActivity reservationDriverActivity) {
    reservationDriverActivityMembersInjector.injectMembers(reservationDriverActivity);
  }

  @Override
  public void inject(WaitingDriverActivity waitingDriverActivity) {
    waitingDriverActivityMembersInjector.injectMembers(waitingDriverActivity);
  }

  @Override
  public void inject(RoutePlanningActivity routePlanningActivity) {
    routePlanningActivityMembersInjector.injectMembers(routePlanningActivity);
  }

  @Override
  public void inject(MapPassengerActivity mapPassengerActivity) {
    mapPassengerActivityMembersInjector.injectMembers(mapPassengerActivity);
  }

  @Override
  public void inject(MapDriverInviteActivity mapDriverInviteActivity) {
    mapDriverInviteActivityMembersInjector.injectMembers(mapDriverInviteActivity);
  }

  @Override
  public void inject(SFDriverLineActivity sFDriverLineActivity) {
    sFDriverLineActivityMembersInjector.injectMembers(sFDriverLineActivity);
  }

  @Override
  public void inject(SFDriverLineAddActivity sFDriverLineAddActivity) {
    // Shares the SFDriverLine presenter provider with SFDriverLineActivity.
    sFDriverLineAddActivityMembersInjector.injectMembers(sFDriverLineAddActivity);
  }

  @Override
  public void inject(AuthInfoActivity authInfoActivity) {
    // Injected from mainActivityPresenterProvider, the same provider MainActivity uses.
    authInfoActivityMembersInjector.injectMembers(authInfoActivity);
  }

  @Override
  public void inject(IDCActivity iDCActivity) {
    iDCActivityMembersInjector.injectMembers(iDCActivity);
  }

  @Override
  public void inject(DVCActivity dVCActivity) {
    dVCActivityMembersInjector.injectMembers(dVCActivity);
  }

  @Override
  public void inject(CarDataActivity carDataActivity) {
    carDataActivityMembersInjector.injectMembers(carDataActivity);
  }

  @Override
  public void inject(BaoDanActivity baoDanActivity) {
    baoDanActivityMembersInjector.injectMembers(baoDanActivity);
  }

  @Override
  public void inject(MyMoneyActivity myMoneyActivity) {
    myMoneyActivityMembersInjector.injectMembers(myMoneyActivity);
  }

  @Override
  public void inject(MyMoneyListActivity myMoneyListActivity) {
    // Shares the MyMoney presenter provider with MyMoneyActivity.
    myMoneyListActivityMembersInjector.injectMembers(myMoneyListActivity);
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {
    // Injected from mainActivityPresenterProvider.
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void inject(WithdrawConfActivity withdrawConfActivity) {
    // Injected from mainActivityPresenterProvider, like WithdrawActivity.
    withdrawConfActivityMembersInjector.injectMembers(withdrawConfActivity);
  }

  @Override
  public void inject(TixiainActivity tixiainActivity) {
    tixiainActivityMembersInjector.injectMembers(tixiainActivity);
  }

  @Override
  public void inject(RouteListActivity routeListActivity) {
    routeListActivityMembersInjector.injectMembers(routeListActivity);
  }

  @Override
  public void inject(BlackListActivity blackListActivity) {
    blackListActivityMembersInjector.injectMembers(blackListActivity);
  }

  @Override
  public void inject(CouponListActivity couponListActivity) {
    couponListActivityMembersInjector.injectMembers(couponListActivity);
  }

  @Override
  public void inject(CouponListFragment couponListFragment) {
    // A fragment injected from the coupon presenter provider it shares with CouponListActivity.
    couponListFragmentMembersInjector.injectMembers(couponListFragment);
  }

  @Override
  public void inject(CouponHistoryListFragment couponHistoryListFragment) {
    // Same coupon presenter provider as CouponListFragment and CouponListActivity.
    couponHistoryListFragmentMembersInjector.injectMembers(couponHistoryListFragment);
  }

  @Override
  public void inject(ResetMobActivity resetMobActivity) {
    resetMobActivityMembersInjector.injectMembers(resetMobActivity);
  }

  @Override
  public void inject(SFNearbyDriverActivity sFNearbyDriverActivity) {
    sFNearbyDriverActivityMembersInjector.injectMembers(sFNearbyDriverActivity);
  }

  @Override
  public void inject(MapPassengerNearByInviteActivity mapPassengerNearByInviteActivity) {
    // Shares the invite presenter provider with MapPassengerInviteActivity.
    mapPassengerNearByInviteActivityMembersInjector.injectMembers(mapPassengerNearByInviteActivity);
  }

  @Override
  public void inject(ReservationNearbyActivity reservationNearbyActivity) {
    reservationNearbyActivityMembersInjector.injectMembers(reservationNearbyActivity);
  }

  @Override
  public void inject(MapPassengerInviteActivity mapPassengerInviteActivity) {
    mapPassengerInviteActivityMembersInjector.injectMembers(mapPassengerInviteActivity);
  }

  @Override
  public void inject(SFNearbyDriverGridViewActivity sFNearbyDriverGridViewActivity) {
    // Shares the nearby-driver presenter provider with SFNearbyDriverActivity.
    sFNearbyDriverGridViewActivityMembersInjector.injectMembers(sFNearbyDriverGridViewActivity);
  }

  @Override
  public void inject(BinMobActivity binMobActivity) {
    binMobActivityMembersInjector.injectMembers(binMobActivity);
  }

  @Override
  public void inject(DriverRedListActivity driverRedListActivity) {
    driverRedListActivityMembersInjector.injectMembers(driverRedListActivity);
  }

  @Override
  public void inject(LoginWechatActivity loginWechatActivity) {
    // Injected from the same provider as LoginActivity.
    loginWechatActivityMembersInjector.injectMembers(loginWechatActivity);
  }

  @Override
  public void inject(OrderToActionActivity orderToActionActivity) {
    orderToActionActivityMembersInjector.injectMembers(orderToActionActivity);
  }

  @Override
  public void inject(UUSendStartAddressActivity uUSendStartAddressActivity) {
    // Shares the UU address provider with the end-address screen.
    uUSendStartAddressActivityMembersInjector.injectMembers(uUSendStartAddressActivity);
  }

  @Override
  public void inject(UUSendEndAddressActivity uUSendEndAddressActivity) {
    uUSendEndAddressActivityMembersInjector.injectMembers(uUSendEndAddressActivity);
  }

  /**
   * Collects the component's inputs. Its private constructor means instances only come from
   * DaggerActivityMainComponent.builder(). Setters return this, so calls chain, and calling a
   * setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Required. build fails if this is never set, and initialize reads it to create the Activity
     * provider.
     */
    private ActivityMainModule activityMainModule;

    /**
     * Required by build but not read by initialize.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first and the app component second, so when both are missing the message
     * names ActivityMainModule. For example, builder().activityMainModule(m).build() throws
     * IllegalStateException with AppComponent's canonical name followed by " must be set".
     */
    public ActivityMainComponent build() {
      if (activityMainModule == null) {
        throw new IllegalStateException(ActivityMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the private constructor, which copies what it needs during
      // initialize. Each call to build makes a new component with new providers.
      return new DaggerActivityMainComponent(this);
    }

    public Builder activityMainModule(ActivityMainModule activityMainModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than later in build.
      this.activityMainModule = Preconditions.checkNotNull(activityMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check as the module setter. Passing null fails immediately and leaves any
      // earlier value in place.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
