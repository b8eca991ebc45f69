package com.dravarel.assistant.launch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
	public CountdownTimer() {
	}

	/**
	 * Emits the remaining seconds counting down from the given value; a negative count gives the
	 * empty stream from Observable.empty().
	 */
	public Observable<Long> countdown(int seconds) {
		if (seconds >= 0) {
			return Observable.interval(1L, TimeUnit.SECONDS)
					.take(seconds + 2, TimeUnit.SECONDS)
					.map(x -> seconds - x)
					.observeOn(AndroidSchedulers.mainThread());
		} else {
			return Observable.empty();
		}
	}
}
