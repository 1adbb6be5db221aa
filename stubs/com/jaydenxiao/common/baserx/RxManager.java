// Stand-in for the com.jaydenxiao.common library (not served here): a screen's bus subscriptions, delivered on the main
// thread until clear() ends them.
package com.jaydenxiao.common.baserx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final Map<String, Observable<?>> observables = new HashMap<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = RxBus.getInstance().register(eventName);
        observables.put(eventName, observable);
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action1));
    }

    public void add(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : observables.entrySet()) {
            RxBus.getInstance().unregister(entry.getKey(), entry.getValue());
        }
    }
}
