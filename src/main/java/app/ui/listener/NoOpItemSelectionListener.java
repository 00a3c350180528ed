/*
 * Gives subclasses empty, final handlers for a cleared selection and for a selected item, so
 * neither callback can be overridden further down.
 */
package app.ui.listener;

import listeners.ItemSelectionListener;

public abstract class NoOpItemSelectionListener extends ItemSelectionListener {

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void onItemSelected(int n) {
    }

}
