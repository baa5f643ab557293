/*
 * Preference that also acts as a ColorPickerDialog.ColorSelectListener; its click handler returns
 * false, leaving the click unhandled, and onColorSelected ignores the color it receives.
 */
package app.editor.callbacks;

import android.preference.Preference;

public class ColorPreference extends Preference implements Preference.OnPreferenceClickListener, ColorPickerDialog.ColorSelectListener {

    public static final int DEFAULT_COLOR = 0;

    protected ColorPreference() {
        super(null);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }

    @Override
    public void onColorSelected(int color) {
    }
}
