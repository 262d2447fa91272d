/*
 * Opens MainActivity with open and result extras, or shows an error toast when the result is
 * unusable. The public context field is read without a check by both methods, so it has to be set
 * before either is called.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.onesignal.p3_2;
import com.velnetra.westresult.MainActivity;

public final class NotificationOpener implements p3_2.t_2 {
    public Context context;

    public final void openMainActivity(String open, String result) {
        Intent intent = new Intent(this.context.getApplicationContext(), MainActivity.class);
        intent.putExtra("open", open);
        intent.putExtra("result", result);
        // NEW_TASK is needed when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.context.startActivity(intent);
    }

    /**
     * A null or empty result opens nothing and shows the same long toast.
     */
    public final void showResultOrError(String open, String result) {
        // Null is checked before isEmpty, so isEmpty is never called on null. For example, result
        // "" and result null both reach the toast.
        if (result != null) {
            if (!result.isEmpty()) {
                // Only a non-empty result starts MainActivity, and open is passed through as
                // given, even if it is null.
                openMainActivity(open, result);
            } else {
                Toast.makeText(this.context, "some Error Fount Please Try Again", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.context, "some Error Fount Please Try Again", Toast.LENGTH_LONG).show();
        }
    }
}
