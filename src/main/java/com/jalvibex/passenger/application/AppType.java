/*
 * Three app variants; Constants fixes the running one as MAIN_APP.
 */
package com.jalvibex.passenger.application;

/**
 * app类型 确保运行的是哪个app
 */
public enum AppType {

    MAIN_APP, DRIVER_APP, PASSENGER_APP
}
