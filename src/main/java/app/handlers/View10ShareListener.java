package app.handlers;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.settings.AppSettings;

import com.velnetra.westresult.view10;

/**
 * Same share logic as SharePrefsListener12, for the view10 screen.
 */
public final class View10ShareListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final view10 view10;

    public View10ShareListener(view10 view10) {
        this.view10 = view10;
    }

    // Listens to the share preferences of the view10 screen
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        switch(key){
            case "share_no":                               //if this key is changed then
                int shareNo = sharedPreferences.getInt("share_no",0);                 //Load the latest value of share_no and check
                if(AppSettings.stopShareFirstTimeDismissed)                                             //If the share feature is enabled then
                {
                    // Unlocks only on the change seen while shareMode is 1 with share_no at -1, as
                    // after one cancel from 0.
                    if(view10.shareMode == 1 && shareNo == -1)  AppSettings.shareUnlocked = true;
                    // Counts each share_no change while the feature is on, so the check above can
                    // pass on one change at most.
                    view10.shareMode++;

                }
                if (view10.shareCount == 0 && shareNo==0) AppSettings.shareUnlocked = true;
                // Either bound ends the cycle. Two cancels from 0 go 0, -1, -2.
                if (shareNo == 2 || shareNo == -2)
                {
                    view10.prefsEditor.putBoolean("share_complete",true);  //mark the share_complete as true
                    view10.prefsEditor.apply();
                }
                break;
            case "share_complete":                                          //When the share_complete state changes
                boolean shareComplete = sharedPreferences.getBoolean("share_complete",false);                           //Load it's latest value
                if(shareComplete)                                                                                       //if it is now true
                {
                    // Unregistered before the removals so they are not reported back to
                    // view10.prefsListener.
                    view10.prefs.unregisterOnSharedPreferenceChangeListener(view10.prefsListener);                             //stop listening
                    // Removed keys read back as their 0 defaults, so a later cycle counts from
                    // zero.
                    view10.prefsEditor.remove("share_no");                                                                  //clean up the share counters
                    view10.prefsEditor.remove("show_share");
                    view10.prefsEditor.apply();
                    Bundle b= new Bundle();                                                                                 //Analytics -> note share complete and it's source
                    b.putString("share_source","view10");
                    b.putString("share_complete","yes");
                    view10.analytics.a("Share_dialog_complete",b);
                    AppSettings.shareUnlocked = shareComplete;
                }
                break;
            case "show_share":
                int showShare = sharedPreferences.getInt("show_share",0);                   //how many times the dialog has been shown
                // show_share gains 1 per showing from 0, so the third showing reaches this.
                if (showShare >= 3){                                                        //after 3 showings
                    view10.prefsEditor.putBoolean("share_complete",true);              //mark the share as complete
                    view10.prefsEditor.apply();
                }
                break;
        }
    }
}
