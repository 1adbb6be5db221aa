/*
 * Sends the two login-screen calls, each with its JSON string wrapped as a request body.
 */
package com.test.momibox.ui.main.model;

import com.jaydenxiao.common.basebean.BaseResponse;
import com.test.momibox.api.Api;
import com.test.momibox.bean.LoginResponse;
import com.test.momibox.ui.main.contratct.LoginContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * Sends the login screen's signed JSON bodies.
 */
public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<LoginResponse> userLogin(String body) {
        return Api.getDefault().userLogin(json(body));
    }

    @Override
    public Observable<BaseResponse> getMsgCode(String body) {
        return Api.getDefault().getMsgCode(json(body));
    }

    private static RequestBody json(String body) {
        // The media type names JSON with UTF-8, and the string is sent exactly as given, so it
        // must already be complete JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }
}
