/*
 * Starts the login and message-code calls, each by passing the body string to the model and
 * routing the response to its view method through Api.request.
 */
package com.test.momibox.ui.main.presenter;

import com.test.momibox.api.Api;
import com.test.momibox.ui.main.contratct.LoginContract;

/**
 * Hands the login screen's answers to its view.
 */
public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void userLoginRequest(String body) {
        Api.request(this, mModel.userLogin(body), mView::returnLoginResponse);
    }

    @Override
    public void getMsgCodeRequest(String body) {
        Api.request(this, mModel.getMsgCode(body), mView::returnGetMsgCodeResponse);
    }
}
