package com.jalvibex.passenger.ui.activity;

/**
 * The same address entry as UUSendStartAddressActivity.
 */
public class UUAddressCommonSearchActivity extends UUSendStartAddressActivity {
}
