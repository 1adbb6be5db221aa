/*
 * Starts the charge and charge-list calls through Api.request, each pairing the model's Observable
 * with the view method for its response type; the charge request is passed through unchanged.
 */
package com.test.momibox.ui.main.presenter;

import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.api.Api;
import com.test.momibox.ui.main.contratct.PointChargeContract;

/**
 * Hands the charge screen's answers to its view.
 */
public class PointChargePresenter extends PointChargeContract.Presenter {
    @Override
    public void pointChargeRequest(BaseRequest request) {
        Api.request(this, mModel.pointCharge(request), mView::returnDeliverPayResponse);
    }

    @Override
    public void chargeListRequest() {
        Api.request(this, mModel.chargeList(), mView::returnPointChargeListResponse);
    }
}
