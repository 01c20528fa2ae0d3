package com.obtador.calendertool.net.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * Allow providing different types of {@link Scheduler}s.
 */
public interface BaseSchedulerProvider {

    /**
     * Callers take schedulers from here instead of naming them, so one implementation can swap
     * them all together.
     */
    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();
}
