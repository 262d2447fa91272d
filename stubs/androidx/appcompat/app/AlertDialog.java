// Stand-in for AppCompat's AlertDialog over the platform android.app.AlertDialog: a dialog made
// by its Builder from a view and the cancelable flag.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public boolean cancelable = true;
        public View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
