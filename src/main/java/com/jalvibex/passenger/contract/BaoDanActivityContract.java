/*
 * Pairs a View and a Presenter for the BaoDan screen. Loading and submitting take maps of named
 * string parameters, while the image upload takes a map of okhttp RequestBody values. The View
 * declares callbacks for an error string, an UploadIDCBean, a BaoDanBean and a submit result
 * string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.BaoDanBean;
import com.jalvibex.passenger.bean.UploadIDCBean;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface BaoDanActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessImageUploadDataA(UploadIDCBean data);

        void ShowSuccessBaoDanData(BaoDanBean data);

        void ShowSuccessSubmitDVCData(String data);

    }

    interface Presenter extends BasePresenter<View> {
        void uploadImageA(HashMap<String, RequestBody> body);

        void getBaoDanData(HashMap<String, String> mMap);

        void submitBaoDan(HashMap<String, String> mMap);
    }
}
