// Stand-in part of RxActivityResult (see RxActivityResult.java): an invisible activity that starts the
// requested intent with startActivityForResult and hands the result back; with no activity for the
// intent, it hands back the ActivityNotFoundException.
package rx_activity_result2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public final class HolderActivity extends Activity {
    interface Callback {
        void onResult(int resultCode, Intent data);

        void onError(Throwable error);
    }

    static Intent request;
    static Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(request, 0);
            } catch (ActivityNotFoundException e) {
                Callback pending = callback;
                callback = null;
                if (pending != null) {
                    pending.onError(e);
                }
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Callback pending = callback;
        callback = null;
        if (pending != null) {
            pending.onResult(resultCode, data);
        }
        finish();
    }
}
