/*
 * Process-wide event bus: post pushes an event into a serialized PublishProcessor, and toFlowable
 * filters the stream to one event type. A subscriber receives only events posted after it
 * subscribes; earlier events are not replayed.
 */
package com.sylafen.xzyj.component;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线：post 的事件交给此后 toFlowable 订阅了该类型的每个订阅者
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * toSerialized lets post be called from several threads without breaking the processor's
     * ordering contract.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // ofType also passes events whose class is a subclass of eventType.
        return bus.ofType(eventType);
    }
}
