/*
 * Declares requests to set the head image from okhttp RequestBody values, load personal data,
 * rename and sign out. The View has string success callbacks for the image, the rename and a
 * general case, plus a MyDataBean callback and an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.MyDataBean;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface MeActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessImageData(String data);

        void showSuccessData(String data);

        void showSuccessMeData(MyDataBean myDataBean);

        void showSuccessRenameData(String data);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * This is the only request here whose map values are RequestBody rather than strings.
         */
        void setHeadImg(HashMap<String, RequestBody> map);

        void getMeData(HashMap<String, String> mMap);

        void setRename(HashMap<String, String> mMap);

        void signout(HashMap<String, String> mMap);
    }
}
