// Stand-in for AppCompat's action bar (shrunk name g.a_2), as g.i_2.C() hands it out: the
// calls the screens make, done on the platform ActionBar of the activity's window.
package g;

import android.app.ActionBar;

public final class a_2 {
    /** The platform action bar these calls go to. */
    public final ActionBar a;

    public a_2(ActionBar bar) {
        this.a = bar;
    }

    /** Shows the home button as an "up" arrow. */
    public void m(boolean enabled) {
        a.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Shows the home (app icon) part of the bar. */
    public void p(boolean enabled) {
        a.setDisplayShowHomeEnabled(enabled);
    }

    /** Sets the title. */
    public void r(CharSequence title) {
        a.setTitle(title);
    }
}
