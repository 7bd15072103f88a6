// Stand-in part of RxActivityResult (see RxActivityResult.java): an invisible activity that starts the
// requested intent with startActivityForResult and hands the result back.
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class HolderActivity extends Activity {
    interface Callback {
        void onResult(int resultCode, Intent data);
    }

    static Intent request;
    static Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(request, 0);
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
