/*
 * Presenter contract tied to one BaseView subtype: lifecycle calls, view attach and detach, and
 * shared error, dialog and login hooks.
 */
package com.jalvibex.passenger.base;

public interface BasePresenter<T extends BaseView> {

    void onStart();

    void onStop();

    void attachView(T view);

    void detachView();

    T getView();

    void showError(String msg);

    void toLogin();

    void closeDialog();
}
