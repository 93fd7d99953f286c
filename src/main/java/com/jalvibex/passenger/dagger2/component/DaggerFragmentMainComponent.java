/*
 * Implements FragmentMainComponent by wiring providers and members injectors once, then delegating
 * each inject call to the matching injector. Builder collects a FragmentMainModule and an
 * AppComponent, build refuses to continue unless both are set, and the private constructor runs
 * initialize to fill every field before the object is returned. After that the fields are only
 * read: getActivity asks a memoized provider for the module's Activity, and each inject overload
 * hands the fragment to an injector that draws a presenter from its provider. Two presenter
 * providers are shared, one by both hitchhiker fragments and one by both coupon fragments.
 */
package com.jalvibex.passenger.dagger2.component;

import android.app.Activity;

import com.jalvibex.passenger.dagger2.module.FragmentMainModule;
import com.jalvibex.passenger.dagger2.module.FragmentMainModule_ProvideActivityFactory;
import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;
import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter_Factory;
import com.jalvibex.passenger.presenter.fragment.CrossCityFragmentPresenter;
import com.jalvibex.passenger.presenter.fragment.CrossCityFragmentPresenter_Factory;
import com.jalvibex.passenger.presenter.fragment.ExpressCarFragmentPresenter;
import com.jalvibex.passenger.presenter.fragment.ExpressCarFragmentPresenter_Factory;
import com.jalvibex.passenger.presenter.fragment.HitchhikerFragmentPresenter;
import com.jalvibex.passenger.presenter.fragment.HitchhikerFragmentPresenter_Factory;
import com.jalvibex.passenger.presenter.fragment.IsNoDriverFragmentPresenter;
import com.jalvibex.passenger.presenter.fragment.IsNoDriverFragmentPresenter_Factory;
import com.jalvibex.passenger.presenter.fragment.SFDriveFragmentPresenter;
import com.jalvibex.passenger.presenter.fragment.SFDriveFragmentPresenter_Factory;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.CouponListFragment;
import com.jalvibex.passenger.ui.fragment.CouponListFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.CrossCityFragment;
import com.jalvibex.passenger.ui.fragment.CrossCityFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.ExpressCarFragment;
import com.jalvibex.passenger.ui.fragment.ExpressCarFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.HitchhikerFragment;
import com.jalvibex.passenger.ui.fragment.HitchhikerFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.HitchhikerMainFragment;
import com.jalvibex.passenger.ui.fragment.HitchhikerMainFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.IsNoDriverFragment;
import com.jalvibex.passenger.ui.fragment.IsNoDriverFragment_MembersInjector;
import com.jalvibex.passenger.ui.fragment.SFDriverFragment;
import com.jalvibex.passenger.ui.fragment.SFDriverFragment_MembersInjector;

import com.jalvibex.passenger.presenter.fragment.UUMainFragmentPresenter;
import com.jalvibex.passenger.presenter.fragment.UUMainFragmentPresenter_Factory;
import com.jalvibex.passenger.ui.fragment.UUMainFragment;
import com.jalvibex.passenger.ui.fragment.UUMainFragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class is final and its constructor private, so an instance can be obtained only through
 * builder().build().
 */
public final class DaggerFragmentMainComponent implements FragmentMainComponent {
  /**
   * These fields are written only inside initialize and only read afterwards, so one component
   * instance keeps the same wiring for its whole lifetime.
   */
  private Provider<UUMainFragmentPresenter> uUMainFragmentPresenterProvider;

  private MembersInjector<UUMainFragment> uUMainFragmentMembersInjector;

  private Provider<CouponActivityPresenter> couponActivityPresenterProvider;

  private MembersInjector<CouponHistoryListFragment> couponHistoryListFragmentMembersInjector;

  private MembersInjector<CouponListFragment> couponListFragmentMembersInjector;

  private MembersInjector<CrossCityFragment> crossCityFragmentMembersInjector;

  private Provider<CrossCityFragmentPresenter> crossCityFragmentPresenterProvider;

  private MembersInjector<ExpressCarFragment> expressCarFragmentMembersInjector;

  private Provider<ExpressCarFragmentPresenter> expressCarFragmentPresenterProvider;

  private MembersInjector<HitchhikerFragment> hitchhikerFragmentMembersInjector;

  private Provider<HitchhikerFragmentPresenter> hitchhikerFragmentPresenterProvider;

  private MembersInjector<HitchhikerMainFragment> hitchhikerMainFragmentMembersInjector;

  private MembersInjector<IsNoDriverFragment> isNoDriverFragmentMembersInjector;

  private Provider<IsNoDriverFragmentPresenter> isNoDriverFragmentPresenterProvider;

  /**
   * This is the only provider wrapped in DoubleCheck; the presenter providers are left unwrapped
   * and are not cached here.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<SFDriveFragmentPresenter> sFDriveFragmentPresenterProvider;

  private MembersInjector<SFDriverFragment> sFDriverFragmentMembersInjector;

  /**
   * The builder has already checked that both of its inputs are non-null by the time this
   * constructor runs.
   */
  private DaggerFragmentMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider caches the first object produced by the factory built over
    // builder.fragmentMainModule, and later get calls return that same object.
    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentMainModule_ProvideActivityFactory.create(builder.fragmentMainModule));

    // The presenter factory is given a no-op members injector, so no field injection is applied to
    // the presenter through it.
    this.crossCityFragmentPresenterProvider =
        CrossCityFragmentPresenter_Factory.create(MembersInjectors.<CrossCityFragmentPresenter>noOp());

    // Each injector takes the provider's current field value when it is created, so the provider
    // must be assigned first; swapping the two steps would hand the injector a null provider.
    this.crossCityFragmentMembersInjector =
        CrossCityFragment_MembersInjector.create(crossCityFragmentPresenterProvider);

    this.isNoDriverFragmentPresenterProvider =
        IsNoDriverFragmentPresenter_Factory.create(
            MembersInjectors.<IsNoDriverFragmentPresenter>noOp());

    this.isNoDriverFragmentMembersInjector =
        IsNoDriverFragment_MembersInjector.create(isNoDriverFragmentPresenterProvider);

    this.hitchhikerFragmentPresenterProvider =
        HitchhikerFragmentPresenter_Factory.create(
            MembersInjectors.<HitchhikerFragmentPresenter>noOp());

    // HitchhikerMainFragment and HitchhikerFragment share this one provider, so both get their
    // HitchhikerFragmentPresenter from the same source.
    this.hitchhikerMainFragmentMembersInjector =
        HitchhikerMainFragment_MembersInjector.create(hitchhikerFragmentPresenterProvider);

    this.hitchhikerFragmentMembersInjector =
        HitchhikerFragment_MembersInjector.create(hitchhikerFragmentPresenterProvider);

    this.sFDriveFragmentPresenterProvider =
        SFDriveFragmentPresenter_Factory.create(MembersInjectors.<SFDriveFragmentPresenter>noOp());

    this.sFDriverFragmentMembersInjector =
        SFDriverFragment_MembersInjector.create(sFDriveFragmentPresenterProvider);

    this.couponActivityPresenterProvider =
        CouponActivityPresenter_Factory.create(MembersInjectors.<CouponActivityPresenter>noOp());

    // Both coupon fragment injectors draw from couponActivityPresenterProvider, which was assigned
    // on the line just above them.
    this.couponListFragmentMembersInjector =
        CouponListFragment_MembersInjector.create(couponActivityPresenterProvider);

    this.couponHistoryListFragmentMembersInjector =
        CouponHistoryListFragment_MembersInjector.create(couponActivityPresenterProvider);

    this.expressCarFragmentPresenterProvider =
        ExpressCarFragmentPresenter_Factory.create(
            MembersInjectors.<ExpressCarFragmentPresenter>noOp());

    this.expressCarFragmentMembersInjector =
        ExpressCarFragment_MembersInjector.create(expressCarFragmentPresenterProvider);
    // The UU presenter and its injector follow the same order rule: the provider is assigned
    // before the injector that captures it.
    this.uUMainFragmentPresenterProvider = UUMainFragmentPresenter_Factory.create(MembersInjectors.<UUMainFragmentPresenter>noOp());
    this.uUMainFragmentMembersInjector = UUMainFragment_MembersInjector.create(uUMainFragmentPresenterProvider);
  }

  /**
   * The first call makes DoubleCheck run the module's factory; every later call on this instance
   * returns the same Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(CrossCityFragment crossCityFragment) {
    // Each inject overload only delegates to an injector set up in initialize, which the private
    // constructor has already run.
    crossCityFragmentMembersInjector.injectMembers(crossCityFragment);
  }

  @Override
  public void inject(IsNoDriverFragment isNoDriverFragment) {
    isNoDriverFragmentMembersInjector.injectMembers(isNoDriverFragment);
  }

  @Override
  public void inject(HitchhikerMainFragment hitchhikerMainFragment) {
    hitchhikerMainFragmentMembersInjector.injectMembers(hitchhikerMainFragment);
  }

  @Override
  public void inject(HitchhikerFragment hitchhikerFragment) {
    hitchhikerFragmentMembersInjector.injectMembers(hitchhikerFragment);
  }

  @Override
  public void inject(SFDriverFragment sFDriverFragment) {
    sFDriverFragmentMembersInjector.injectMembers(sFDriverFragment);
  }

  @Override
  public void inject(CouponListFragment couponListFragment) {
    couponListFragmentMembersInjector.injectMembers(couponListFragment);
  }

  @Override
  public void inject(CouponHistoryListFragment couponHistoryListFragment) {
    couponHistoryListFragmentMembersInjector.injectMembers(couponHistoryListFragment);
  }

  @Override
  public void inject(ExpressCarFragment expressCarFragment) {
    expressCarFragmentMembersInjector.injectMembers(expressCarFragment);
  }

  @Override
  public void inject(UUMainFragment uUMainFragment) {
    // UUMainFragment gets its presenter from its own provider, which no other fragment shares.
    uUMainFragmentMembersInjector.injectMembers(uUMainFragment);
  }

  /**
   * Collects the two inputs; each setter returns this for chaining and can be called again to
   * replace a value before build.
   */
  public static final class Builder {
    private FragmentMainModule fragmentMainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if neither is set the message names
     * FragmentMainModule. Each call builds a new, separate component whose cached Activity is not
     * shared with any other instance.
     */
    public FragmentMainComponent build() {
      if (fragmentMainModule == null) {
        throw new IllegalStateException(
            FragmentMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentMainComponent(this);
    }

    public Builder fragmentMainModule(FragmentMainModule fragmentMainModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this setter rather than later in build.
      this.fragmentMainModule = Preconditions.checkNotNull(fragmentMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here in the same way, before build's own check.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
