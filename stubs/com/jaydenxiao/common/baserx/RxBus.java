// Stand-in for the com.jaydenxiao.common library (not served here): posts events by tag to whoever registered that tag.
package com.jaydenxiao.common.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus instance = new RxBus();
    private final Map<Object, List<Subject>> subjects = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return instance;
    }

    public <T> Observable<T> register(Object tag) {
        Subject<T, T> subject = PublishSubject.create();
        subjects.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>()).add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            list.remove(observable);
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
