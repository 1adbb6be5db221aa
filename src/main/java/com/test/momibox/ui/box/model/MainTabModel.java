/*
 * Builds the points centre's four server calls. Three of them send a body signed for the stored
 * user, built by userBody; exchangePoint sends whatever request its caller built, unchanged.
 */
package com.test.momibox.ui.box.model;

import com.jaydenxiao.common.basebean.BaseRequest;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.test.momibox.api.Api;
import com.test.momibox.bean.ExchangePointSucceedResponse;
import com.test.momibox.bean.HomePointResponse;
import com.test.momibox.ui.box.contract.MainTabContract;
import com.test.momibox.utils.Md5utils;

import rx.Observable;

/**
 * The points centre's calls, made as the signed-in user.
 */
public class MainTabModel implements MainTabContract.Model {
    @Override
    public Observable<HomePointResponse> homePoint() {
        return Api.getDefault().homePoint(userBody());
    }

    @Override
    public Observable<BaseResponse> daySign() {
        return Api.getDefault().daySign(userBody());
    }

    @Override
    public Observable<ExchangePointSucceedResponse> exchangePoint(BaseRequest request) {
        return Api.getDefault().exchangePoint(request);
    }

    @Override
    public Observable<BaseResponse> newUser() {
        return Api.getDefault().newUser(userBody());
    }

    /**
     * Gson writes an Object with no fields as {}, so the body carries data {} and a sign that is
     * the MD5 of {} followed by the token and uid.
     */
    private static BaseRequest userBody() {
        return Md5utils.getParamBody(new Object(), Api.getToken(), Api.getUid());
    }
}
