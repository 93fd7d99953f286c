package com.jalvibex.passenger.ui.activity;

/**
 * The same errand order as UUSendEndAddressActivity.
 */
public class UUAddressCommonEndSearchActivity extends UUSendEndAddressActivity {
}
