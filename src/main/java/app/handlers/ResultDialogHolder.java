package app.handlers;

/**
 * Adds no members; all behaviour is inherited unchanged.
 */
public final class ResultDialogHolder extends r2.c_2 {
}
