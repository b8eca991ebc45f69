package di.provider;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoubleCheckedProvider<T> implements Provider<T>, Lazy<T> {

  /**
   * Sentinel so that a null from the delegate is cached like any other value.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  // Guarded by "this" (only set when .delegate is).
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheckedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    // Avoids wrapping a provider that already caches.
    return delegate instanceof DoubleCheckedProvider
        ? delegate
        : new DoubleCheckedProvider<>(delegate);
  }

  /**
   * Checks for a reentrant reference cycle in the provider graph. If the graph is reentrant, this
   * throws a {@link IllegalStateException}.
   */
  public static Object checkReentrant(Object provider, Object instance) {
    // Fails only when a recursive get() on the same thread already stored a different value; the
    // monitor is reentrant, so such recursion reaches here.
    if (provider != UNINITIALIZED && provider != instance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + provider
              + " & "
              + instance
              + ". This is likely due to a "
              + "circular dependency.");
    }
    return instance;
  }

  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock because another thread may have finished first.
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          checkReentrant(instance, result);
          instance = result;
          /* Null out the reference to the provider. We are never going to need it again, so we can
           * make it eligible for GC. */
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
