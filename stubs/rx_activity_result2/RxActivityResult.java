// Stand-in for RxActivityResult (package rx_activity_result2), which is not served by Maven Central:
// only the members the app calls. on(activity).startIntent(intent) starts the intent for a result
// through a hidden HolderActivity (a real startActivityForResult) and emits one Result, then completes;
// with no activity for the intent, it ends with the ActivityNotFoundException.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public final class RxActivityResult {
    static Application application;

    private RxActivityResult() {
    }

    /** Keeps the application, which starts the holder when no activity is given. */
    public static void register(Application application) {
        RxActivityResult.application = application;
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static final class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /** Starts the intent at once; the result is kept for late subscribers. */
        public Observable<Result<T>> startIntent(Intent intent) {
            AsyncSubject<Result<T>> subject = AsyncSubject.create();
            Context starter = activity != null ? activity : application;
            HolderActivity.request = intent;
            HolderActivity.callback = new HolderActivity.Callback() {
                @Override
                public void onResult(int resultCode, Intent data) {
                    subject.onNext(new Result<>(resultCode, data));
                    subject.onComplete();
                }

                @Override
                public void onError(Throwable error) {
                    subject.onError(error);
                }
            };
            Intent holder = new Intent(starter, HolderActivity.class);
            if (activity == null) {
                holder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            starter.startActivity(holder);
            return subject;
        }
    }
}
