package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velnetra.westresult.R;
import com.velnetra.westresult.view12;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final view12 screen;

    public ShareDialogClickListener(view12 screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        String shareLink;                                           //This holds the default share link
        shareLink=screen.getResources().getString(R.string.share_dialog_default_link);       //Fetch it from the string resource
        boolean isAvailable = screen.intentHelper.isPackageInstalled(screen.getApplicationContext(),"com.whatsapp");
        // One ACTION_SEND text intent. Its text extra is replaced below when com.whatsapp is
        // installed.
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_TEXT, screen.getResources().getString(R.string.share_text_dialog)+ " \n"+ shareLink);    //Default text => desc + link
        if (isAvailable){                                                               //If WhatsApp is installed, send it the WhatsApp text and link
            shareLink=screen.getResources().getString(R.string.share_dialog_w_link);
            waIntent.putExtra(Intent.EXTRA_TEXT, screen.getResources().getString(R.string.share_text_whats_dialog) + " \n" + shareLink); //desc + _w_link
            // With the package set, no other app can receive the text.
            waIntent.setPackage("com.whatsapp");                                        //send only to WhatsApp
        }
        // Only ActivityNotFoundException is caught. The analytics and dismissal below run whether
        // the launch succeeded or not.
        try {
            screen.shareLauncher.f(waIntent);
        }
        catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(screen.getApplicationContext(),"Error!",Toast.LENGTH_SHORT).show();                               //Toast the user about error
        }
        Bundle b= new Bundle();     //lets add some analytics too
        b.putString("share_source","view12_dialog");
        screen.mFirebaseAnalytics.a("share",b);

        // The dialog closes on every click that gets this far, including a failed launch.
        screen.shareDialog.dismiss();                                                                    //dismiss the dialog box
    }
}
