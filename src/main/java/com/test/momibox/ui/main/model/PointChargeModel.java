/*
 * Makes the charge screen's two calls: the charge list signs an empty body for the stored user,
 * and pointCharge sends the request its caller built, unchanged.
 */
package com.test.momibox.ui.main.model;

import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.api.Api;
import com.test.momibox.bean.DeliverPayResponse;
import com.test.momibox.bean.PointChargeListResponse;
import com.test.momibox.ui.main.contratct.PointChargeContract;
import com.test.momibox.utils.Md5utils;

import rx.Observable;

/**
 * The charge screen's calls, made as the signed-in user.
 */
public class PointChargeModel implements PointChargeContract.Model {
    @Override
    public Observable<PointChargeListResponse> chargeList() {
        // new Object() serializes to {}, so only the token and uid vary the sign.
        return Api.getDefault().chargeList(Md5utils.getParamBody(new Object(), Api.getToken(), Api.getUid()));
    }

    @Override
    public Observable<DeliverPayResponse> pointCharge(BaseRequest base) {
        return Api.getDefault().pointCharge(base);
    }
}
