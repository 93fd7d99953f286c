/*
 * Declares a View and Presenter for the IDC screen. Two image uploads, A and B, send maps of
 * okhttp RequestBody values and each report an UploadIDCBean through their own callback. getIDC
 * and submitIDC use string parameter maps.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.IDCBean;
import com.jalvibex.passenger.bean.UploadIDCBean;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface IDCActivityContract {
    /**
     * Unlike the BaoDan and DVC upload contracts, this View declares no error callback of its own.
     */
    interface View extends BaseView {
        void showSuccessImageUploadDataA(UploadIDCBean data);

        void showSuccessImageUploadDataB(UploadIDCBean data);

        void showSuccessData(IDCBean data);

        void showSuccessSubmitData(String data);

    }

    interface Presenter extends BasePresenter<View> {
        void uploadImageA(HashMap<String, RequestBody> body);

        void uploadImageB(HashMap<String, RequestBody> body);

        void getIDC(HashMap<String, String> mMap);

        void submitIDC(HashMap<String, String> mMap);
    }
}
