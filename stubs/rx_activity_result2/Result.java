// Stand-in for RxActivityResult's Result (see RxActivityResult.java): the result code and data intent
// of one activity result.
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;

public final class Result<T extends Activity> {
    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}
