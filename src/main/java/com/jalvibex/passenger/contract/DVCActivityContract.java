/*
 * Declares a View and Presenter for the DVC screen. Three image uploads, A, B and C, each take a
 * map of okhttp RequestBody values and each have their own UploadIDCBean callback. Loading through
 * getDirverDVC and submitting through submitDVC use string parameter maps.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.DVCBean;
import com.jalvibex.passenger.bean.UploadIDCBean;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface DVCActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessImageUploadDataA(UploadIDCBean data);

        void showSuccessImageUploadDataB(UploadIDCBean uploadIDCBean);

        void showSuccessImageUploadDataC(UploadIDCBean uploadIDCBean);

        void ShowSuccessDVCData(DVCBean data);

        void ShowSuccessSubmitDVCData(String data);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The A, B and C upload methods share one signature, so the image slot a result belongs to
         * is told only by which callback receives it.
         */
        void uploadImageA(HashMap<String, RequestBody> body);

        void uploadImageB(HashMap<String, RequestBody> body);

        void uploadImageC(HashMap<String, RequestBody> body);

        void getDirverDVC(HashMap<String, String> mMap);

        void submitDVC(HashMap<String, String> mMap);
    }
}
