package com.dravarel.assistant.launch;

import e.b.d_2;
import e.b.k.c.a_2;

import java.util.concurrent.TimeUnit;

public class CountdownTimer {
	public CountdownTimer() {
	}

	/**
	 * Emits the remaining seconds counting down from the given value; a negative count gives the
	 * empty stream from d_2.c().
	 */
	public d_2<Long> countdown(int seconds) {
		if (seconds >= 0) {
			return d_2.c(1L, TimeUnit.SECONDS)
					.a(seconds + 2, TimeUnit.SECONDS)
					.a(x -> seconds - x)
					.a(a_2.a());
		} else {
			return d_2.c();
		}
	}
}
