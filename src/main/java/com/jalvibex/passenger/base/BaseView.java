package com.jalvibex.passenger.base;

/**
 * What every presenter can ask of its screen: the waiting dialog and the way back to login.
 */
public interface BaseView {

    void showWaiteDialog(String msg);

    void closeWaiteDialog();

    void toLogin();
}
