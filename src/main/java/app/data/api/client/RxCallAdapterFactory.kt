/*
 * A Retrofit CallAdapter.Factory that delegates to RxJava2CallAdapterFactory and wraps every
 * adapter it returns. The wrapper casts the adapted call to Single and passes errors through
 * onErrorResumeNext, which re-emits the same throwable. Building a factory also installs a
 * process-wide RxJava error handler. The companion invoke, seen from Java as create(), returns a
 * new factory each time.
 */
package app.data.api.client

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import timber.log.Timber
import java.lang.reflect.Type

class RxCallAdapterFactory : CallAdapter.Factory() {
  private val rxAdapterFactory = RxJava2CallAdapterFactory.create()

  init {
    // This global handler replaces any earlier one each time a factory is built. It logs
    // UndeliverableException's message and every other error with its stack trace.
    RxJavaPlugins.setErrorHandler(UndeliverableErrorLogger)
  }

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    // Indexing calls get on the delegate factory, which returns null for types it cannot adapt.
    rxAdapterFactory[returnType, annotations, retrofit]?.let { wrapped ->
      // wrapped can be null, if returnType is not a reactive type
      return RxCallAdapter(retrofit, wrapped)
    }
    return null
  }

  private class RxCallAdapter<R>(
    retrofit: Retrofit, private val wrapped: CallAdapter<R, *>
  ) : CallAdapter<R, Single<*>> {
    override fun responseType(): Type = wrapped.responseType()

    /**
     * Only Single return types fit this cast; any other adapted type makes adapt throw
     * ClassCastException.
     */
    override fun adapt(call: Call<R>): Single<*> =
      (wrapped.adapt(call) as Single<*>).onErrorResumeNext(ErrorToSingleMapper)

    object ErrorToSingleMapper : Function<Throwable, SingleSource<Nothing>> {
      // The same throwable is passed on unchanged, so subscribers see the original error.
      override fun apply(it: Throwable): SingleSource<Nothing> = Single.error(it)
    }
  }

  private object UndeliverableErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
      if (e is UndeliverableException) {
        Timber.e("Undeliverable exception: %s", e.message)
      } else if (e != null) {
        Timber.e(e)
      }
    }
  }

  companion object {
    /**
     * Each call constructs a new factory, so the global error handler is set again.
     */
    @JvmName("create")
    operator fun invoke() = RxCallAdapterFactory()
  }
}
