// Stand-in for Material's Snackbar: h(view, text) makes one for the content frame holding view,
// i(listener) sets its action, j() shows it at the bottom of that frame. It goes away after
// DURATION_MS or when its action is clicked.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

public final class Snackbar {
    /** How long a shown snackbar stays, in ms. */
    public static final long DURATION_MS = 2750;
    /** Label of the action button. */
    public static final String ACTION_TEXT = "OPEN";

    /** The frame the snackbar is shown in. */
    public final ViewGroup parent;
    /** The snackbar's own layout; child 0 is its SnackbarContentLayout. */
    public final FrameLayout c;
    private final SnackbarContentLayout content;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        c = new FrameLayout(parent.getContext());
        c.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        c.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Makes a snackbar showing text, for the app content frame (else outermost frame) above view. */
    public static Snackbar h(View view, CharSequence text) {
        // Unlike Material's make, which prefers a CoordinatorLayout met on the way up, this stub
        // looks only for FrameLayouts and stops at the content frame.
        ViewGroup parent = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                parent = (ViewGroup) v;
                if (v.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent up = v.getParent();
            v = up instanceof View ? (View) up : null;
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, text);
    }

    /** Shows the action button; a click runs listener and dismisses the snackbar. */
    public Snackbar i(View.OnClickListener listener) {
        Button action = content.getActionView();
        action.setText(ACTION_TEXT);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /** Shows the snackbar at the bottom of its frame. */
    public void j() {
        if (c.getParent() == null) {
            parent.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        c.setVisibility(View.VISIBLE);
        // Shown at once with no animation and no queue, unlike Material, whose manager shows one
        // snackbar at a time.
        c.postDelayed(this::dismiss, DURATION_MS);
    }

    /** Removes the snackbar from its frame. */
    public void dismiss() {
        if (c.getParent() instanceof ViewGroup) {
            ((ViewGroup) c.getParent()).removeView(c);
        }
    }

    /** Whether the snackbar is in its frame. */
    public boolean isShown() {
        return c.getParent() != null;
    }
}
