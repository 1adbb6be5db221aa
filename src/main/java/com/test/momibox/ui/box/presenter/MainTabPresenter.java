/*
 * Starts each points-centre request by passing the model's Observable and the matching view
 * callback to Api.request, with this presenter as the first argument; mModel and mView are
 * inherited from BasePresenter.
 */
package com.test.momibox.ui.box.presenter;

import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.api.Api;
import com.test.momibox.ui.box.contract.MainTabContract;

/**
 * Hands the points centre's answers to the main tab screen.
 */
public class MainTabPresenter extends MainTabContract.Presenter {
    @Override
    public void homePointRequest() {
        Api.request(this, mModel.homePoint(), mView::returnHomePointResponse);
    }

    @Override
    public void daySignRequest() {
        Api.request(this, mModel.daySign(), mView::returnDaySignResponse);
    }

    @Override
    public void exchangePointRequest(BaseRequest request) {
        // The caller's request goes through the model unchanged.
        Api.request(this, mModel.exchangePoint(request), mView::returnExchangePointSucceedResponse);
    }

    @Override
    public void newUserRequest() {
        Api.request(this, mModel.newUser(), mView::returnNewUserResponse);
    }
}
