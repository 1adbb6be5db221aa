/*
 * Keeps the session token and UID, a cached Retrofit service, and one helper that runs a call and
 * routes its answer. getDefault rebuilds the service whenever the momibox.api system property
 * differs from the URL it was last built for. request runs a call from ApiService on the io
 * scheduler, delivers on the Android main thread, and registers the subscription with the
 * presenter's mRxManager. It reads status and msg by reflection, so it works with any response
 * class exposing those public String fields.
 */
package com.test.momibox.api;

import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.basebean.BaseRequest;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.test.momibox.bean.DeliverPayResponse;
import com.test.momibox.bean.ExchangePointSucceedResponse;
import com.test.momibox.bean.HomePointResponse;
import com.test.momibox.bean.HomeRecommendCategoryResponse;
import com.test.momibox.bean.LoginResponse;
import com.test.momibox.bean.PointChargeListResponse;
import com.test.momibox.bean.RecommendGoodsResponse;

import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The signed-in user's keys, the server's calls (base URL from the "momibox.api" setting) and how presenters receive answers.
 */
public class Api {
    /**
     * URL the cached service was built for; it starts as null, so the first getDefault call always
     * builds.
     */
    private static String baseUrl;
    private static ApiService service;

    /**
     * Falls back to the literal default when nothing is stored under TOKEN; getUid does the same
     * for UID.
     */
    public static String getToken() {
        return SPUtils.getSharedStringDataWithDefault(BaseApplication.getAppContext(), "TOKEN", "maomi");
    }

    public static String getUid() {
        return SPUtils.getSharedStringDataWithDefault(BaseApplication.getAppContext(), "UID", "maomi");
    }

    public static synchronized ApiService getDefault() {
        String url = System.getProperty("momibox.api", "http://localhost:8080/");
        if (!url.equals(baseUrl)) {
            service = new Retrofit.Builder().baseUrl(url)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(ApiService.class);
            // Set only after build succeeds, so if Retrofit rejects a URL the old pair stays and
            // the next call retries.
            baseUrl = url;
        }
        return service;
    }

    public static <T> void request(BasePresenter<? extends BaseView, ?> presenter, Observable<T> answer, Action1<T> onAnswer) {
        presenter.mRxManager.add(answer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The literal comes first, so a null status counts as failure instead of
                    // throwing.
                    if ("200".equals(field(response, "status"))) {
                        onAnswer.call(response);
                    } else {
                        // A non-200 answer shows the server's msg; network and parse errors reach
                        // the second lambda and show the exception message.
                        presenter.mView.showErrorTip(field(response, "msg"));
                    }
                }, error -> presenter.mView.showErrorTip(error.getMessage())));
    }

    private static String field(Object response, String name) {
        try {
            // getField sees only public fields, inherited ones included; a non-String field throws
            // ClassCastException, which the catch below does not wrap.
            return (String) response.getClass().getField(name).get(response);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each method POSTs its body relative to the base URL and Gson fills the declared type;
     * nothing is sent until the Observable is subscribed.
     */
    public interface ApiService {
        @POST("point/chargeList")
        Observable<PointChargeListResponse> chargeList(@Body BaseRequest request);

        @POST("point/charge")
        Observable<DeliverPayResponse> pointCharge(@Body BaseRequest request);

        @POST("point/home")
        Observable<HomePointResponse> homePoint(@Body BaseRequest request);

        @POST("point/daySign")
        Observable<BaseResponse> daySign(@Body BaseRequest request);

        @POST("point/exchange")
        Observable<ExchangePointSucceedResponse> exchangePoint(@Body BaseRequest request);

        @POST("point/newUser")
        Observable<BaseResponse> newUser(@Body BaseRequest request);

        @POST("user/msgCode")
        Observable<BaseResponse> getMsgCode(@Body RequestBody body);

        @POST("user/login")
        Observable<LoginResponse> userLogin(@Body RequestBody body);

        @POST("home/category")
        Observable<HomeRecommendCategoryResponse> homeRecommendCategory(@Body BaseRequest request);

        @POST("home/goods")
        Observable<RecommendGoodsResponse> recommendGoods(@Body BaseRequest request);
    }
}
