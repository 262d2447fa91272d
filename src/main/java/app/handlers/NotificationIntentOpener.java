/*
 * Starts MainActivity from the public context field with open and result extras. That field is not
 * set by any constructor, so it must be assigned before openMainActivity runs.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;

import com.onesignal.p3_2;
import com.velnetra.westresult.MainActivity;

public final class NotificationIntentOpener implements p3_2.v_2 {
    public Context context;

    public final void openMainActivity(String open, String result) {
        Intent intent = new Intent(this.context.getApplicationContext(), MainActivity.class);
        intent.putExtra("open", open);
        intent.putExtra("result", result);
        // CLEAR_TASK combined with NEW_TASK clears any existing task of MainActivity before the
        // new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }
}
