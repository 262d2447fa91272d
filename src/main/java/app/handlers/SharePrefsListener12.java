package app.handlers;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.settings.AppSettings;

import com.velnetra.westresult.view12;

/**
 * Tracks the view12 share prompt through three preference keys. Once share_complete turns true,
 * the cycle ends and listening stops.
 */
public final class SharePrefsListener12 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final view12 screen;
    public SharePrefsListener12(view12 screen) { this.screen=screen; }

    // Listens to the share preferences of the view12 screen
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch(key){
            case "share_no":                               //if this key is changed then
                int shareNo = sharedPreferences.getInt("share_no",0);                 //Load the latest value of share_no and check
                if(AppSettings.stopShareFirstTimeDismissed)                                             //If the share feature is enabled then
                {
                    // Unlocks only on the change seen while shareLimit is 1 with share_no at -1, as
                    // after one cancel from 0.
                    if(screen.shareLimit == 1 && shareNo == -1)  AppSettings.shareUnlocked = true;
                    // Counts each share_no change while the feature is on, so the check above can
                    // pass on one change at most.
                    screen.shareLimit++;

                }
                if (screen.shareCount == 0 && shareNo==0) AppSettings.shareUnlocked = true;
                // Either bound ends the cycle. Two cancels from 0 go 0, -1, -2.
                if (shareNo == 2 || shareNo == -2)
                {
                    screen.prefsEditor.putBoolean("share_complete",true);  //mark the share_complete as true
                    screen.prefsEditor.apply();
                }
                break;
            case "share_complete":                                          //When the share_complete state changes
                boolean shareComplete = sharedPreferences.getBoolean("share_complete",false);                           //Load it's latest value
                if(shareComplete)                                                                                       //if it is now true
                {
                    // Unregistered before the removals so they are not reported back to
                    // screen.prefsListener.
                    screen.sharedPrefs.unregisterOnSharedPreferenceChangeListener(screen.prefsListener);                             //stop listening
                    // Removed keys read back as their 0 defaults, so a later cycle counts from
                    // zero.
                    screen.prefsEditor.remove("share_no");                                                                  //clean up the share counters
                    screen.prefsEditor.remove("show_share");
                    screen.prefsEditor.apply();
                    Bundle b= new Bundle();                                                                                 //Analytics -> note share complete and it's source
                    b.putString("share_source","view12");
                    b.putString("share_complete","yes");
                    screen.mFirebaseAnalytics.a("Share_dialog_complete",b);
                    AppSettings.shareUnlocked = shareComplete;
                }
                break;
            case "show_share":
                int showShare = sharedPreferences.getInt("show_share",0);                   //how many times the dialog has been shown
                // show_share gains 1 per showing from 0, so the third showing reaches this.
                if (showShare >= 3){                                                        //after 3 showings
                    screen.prefsEditor.putBoolean("share_complete",true);              //mark the share as complete
                    screen.prefsEditor.apply();
                }
                break;
        }
    }
}
