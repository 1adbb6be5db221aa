/*
 * Declares the login screen's model, view and presenter. Both calls take the body as an already
 * serialized JSON string, which LoginModel wraps for sending, and each response comes back through
 * its own view method.
 */
package com.test.momibox.ui.main.contratct;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.test.momibox.bean.LoginResponse;

import rx.Observable;

/**
 * Ties together the model, view and presenter of the login screen.
 */
public interface LoginContract {
    interface Model extends BaseModel {
        Observable<LoginResponse> userLogin(String body);
        /**
         * The code request answers with a plain BaseResponse rather than a dedicated bean.
         */
        Observable<BaseResponse> getMsgCode(String body);
    }

    interface View extends BaseView {
        void returnLoginResponse(LoginResponse response);
        void returnGetMsgCodeResponse(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userLoginRequest(String body);
        public abstract void getMsgCodeRequest(String body);
    }
}
