/*
 * Declares what the home recommend page's model, view and presenter each offer. The model returns
 * Observables for the category and goods calls, the presenter starts those two requests, and the
 * view receives responses through its return methods; RecommendPresenter wires each request to the
 * view method taking its response type.
 */
package com.test.momibox.ui.home.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.test.momibox.bean.HomeRecommendCategoryResponse;
import com.test.momibox.bean.RecommendCategoryResponse;
import com.test.momibox.bean.RecommendGoodsResponse;

import rx.Observable;

/**
 * Ties together the model, view and presenter of the home recommend page.
 */
public interface RecommendContract {
    interface Model extends BaseModel {
        Observable<HomeRecommendCategoryResponse> homeRecommendCategory();
        Observable<RecommendGoodsResponse> recommendGoods(BaseRequest request);
    }

    interface View extends BaseView {
        void returnHomeRecommendCategoryResponse(HomeRecommendCategoryResponse response);
        void returnRecommendGoodsResponse(RecommendGoodsResponse response);
        void returnRecommendCategoryResponse(RecommendCategoryResponse response);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void homeRecommendCategoryRequest();
        /**
         * The request is built by the caller and handed to the model as is.
         */
        public abstract void recommendGoodsRequest(BaseRequest request);
    }
}
