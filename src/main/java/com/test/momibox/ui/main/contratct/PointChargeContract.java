/*
 * Defines the model-view-presenter roles for point charging. The Presenter's chargeListRequest and
 * pointChargeRequest are paired with the Model's chargeList and pointCharge streams. Their
 * PointChargeListResponse and DeliverPayResponse results are delivered through the View's matching
 * return methods. BasePresenter is typed on View and Model, which ties the three roles together.
 */
package com.test.momibox.ui.main.contratct;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.bean.DeliverPayResponse;
import com.test.momibox.bean.PointChargeListResponse;

import rx.Observable;

public interface PointChargeContract {
    interface Model extends BaseModel {
        Observable<PointChargeListResponse> chargeList();
        /**
         * Takes a generic BaseRequest and answers with the same response type the View receives in
         * returnDeliverPayResponse.
         */
        Observable<DeliverPayResponse> pointCharge(BaseRequest base);
    }

    interface View extends BaseView {
        void returnPointChargeListResponse(PointChargeListResponse response);
        void returnDeliverPayResponse(DeliverPayResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void pointChargeRequest(BaseRequest request);
        public abstract void chargeListRequest();
    }
}
