package app.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class OpenImageListener implements View.OnClickListener {
    public final File imageFile;
    public final IntentHelper helper;

    public OpenImageListener(IntentHelper helper, File imageFile) {
        this.helper = helper;
        this.imageFile = imageFile;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context applicationContext = helper.context.getApplicationContext();
            // The authority string must match a FileProvider declared with this exact name for the
            // package, and the file must lie inside one of its configured paths, or the lookup
            // fails.
            String authority = helper.context.getPackageName() + ".fileprovider";
            Uri apkURI = FileProvider.a(applicationContext, authority).b(imageFile);
            intent.setDataAndType(apkURI, "image/jpg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(imageFile), "image/jpg");
        }
        if (intent.resolveActivity(helper.context.getPackageManager()) != null) {
            helper.context.startActivity(intent);
        }
    }
}
