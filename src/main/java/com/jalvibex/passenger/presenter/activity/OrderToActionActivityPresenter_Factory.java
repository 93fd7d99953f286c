/*
 * Dagger factory for OrderToActionActivityPresenter. get builds a new presenter with the
 * no-argument constructor and then runs the members injector on it, so injected fields are filled
 * before the instance is returned. Every call yields a fresh presenter, and create wraps the
 * injector in a factory.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderToActionActivityPresenter_Factory implements Factory<OrderToActionActivityPresenter> {
    private final MembersInjector<OrderToActionActivityPresenter> membersInjector;

    public OrderToActionActivityPresenter_Factory(MembersInjector<OrderToActionActivityPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public OrderToActionActivityPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new OrderToActionActivityPresenter());
    }

    public static Factory<OrderToActionActivityPresenter> create(MembersInjector<OrderToActionActivityPresenter> membersInjector) {
        return new OrderToActionActivityPresenter_Factory(membersInjector);
    }
}
