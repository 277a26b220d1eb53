/*
 * An observable stage that wraps each downstream subscriber in a ReactiveSubscriber bound to the
 * given scheduler. It then subscribes that wrapper to the source.
 */
package app.reactive;

import observable.ObservableSource;

import observable.Subscriber;

import vast.Scheduler;

import app.core2.BaseDecoder;

import observer.ReactiveSubscriber;

public final class ReactiveOperator extends BaseDecoder {
	public final ObservableSource sourceObservable;
	public final Scheduler scheduler;

	public ReactiveOperator(ObservableSource sourceObservable, Scheduler scheduler) {
		super(4);
		this.sourceObservable = sourceObservable;
		this.scheduler = scheduler;
	}

	@Override
	public final void runInternal(Subscriber subscriber) {
		ReactiveSubscriber parent = new ReactiveSubscriber(4, subscriber, scheduler);
		// The downstream receives its subscription handle before the source is subscribed, so it
		// holds the handle before any event from the source arrives.
		subscriber.onSubscribe(parent);
		sourceObservable.subscribe(parent);
	}
}
