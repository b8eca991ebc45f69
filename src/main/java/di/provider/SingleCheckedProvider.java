package di.provider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingleCheckedProvider<T> implements Provider<T> {

  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  // Guarded by "this" (only set when .delegate is).
  private volatile Object instance = UNINITIALIZED;

  private SingleCheckedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    // Providers that already cache are returned unwrapped.
    if (delegate instanceof SingleCheckedProvider || delegate instanceof DoubleCheckedProvider) {
      return delegate;
    }
    Preconditions.checkNotNull(delegate);
    return new SingleCheckedProvider<T>(delegate);
  }

  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      Provider<T> providerReference = delegate;
      // instance is written before delegate is nulled, and both are volatile, so a null delegate
      // means instance is already set.
      if (providerReference == null) {
        // Another thread finished initialisation after the first read
        result = instance;
      } else {
        // There is no lock, so racing threads may each call the delegate and the last write wins.
        result = providerReference.get();
        instance = result;
        /* Null out the reference to the provider. We are never going to need it again, so we can
         * make it eligible for GC. */
        delegate = null;
      }
    }
    return (T) result;
  }
}
