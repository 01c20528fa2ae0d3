/*
 * One shared PublishSubject for the whole app: it replays nothing, so a subscriber sees only
 * events sent after it subscribed. toSerialized lets several threads call send at once.
 */
package com.obtador.calendertool.markdown;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：send 发出的事件交给此刻订阅 toObservable 的各方
 */
public class RxEventBus {
    private static final RxEventBus instance = new RxEventBus();
    private final Subject<RxEvent> bus = PublishSubject.<RxEvent>create().toSerialized();

    public static RxEventBus getInstance() {
        return instance;
    }

    public void send(RxEvent event) {
        bus.onNext(event);
    }

    public Observable<RxEvent> toObservable() {
        return bus;
    }
}
