/*
 * Declares the three roles of one screen: Model returns an Observable per server call, Presenter
 * has a void trigger for each, and View gets each answer through a matching return callback.
 */
package com.test.momibox.ui.box.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.test.momibox.bean.ExchangePointSucceedResponse;
import com.test.momibox.bean.HomePointResponse;

import rx.Observable;

/**
 * Ties together the model, view and presenter of the main tab screen's points centre.
 */
public interface MainTabContract {
    interface Model extends BaseModel {
        Observable<HomePointResponse> homePoint();
        Observable<BaseResponse> daySign();
        /**
         * The only call taking a request from the caller; the other three take none, so whatever
         * they send is built inside the Model.
         */
        Observable<ExchangePointSucceedResponse> exchangePoint(BaseRequest request);
        Observable<BaseResponse> newUser();
    }

    interface View extends BaseView {
        void returnHomePointResponse(HomePointResponse response);
        void returnDaySignResponse(BaseResponse response);
        void returnExchangePointSucceedResponse(ExchangePointSucceedResponse response);
        void returnNewUserResponse(BaseResponse response);
    }

    /**
     * Binds BasePresenter to this contract's View and Model, which fits the presenter type
     * Api.request accepts.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void homePointRequest();
        public abstract void daySignRequest();
        public abstract void exchangePointRequest(BaseRequest request);
        public abstract void newUserRequest();
    }
}
