/*
 * Drives the text-entry dialog inside a Robolectric activity by setting its fields and tapping its
 * views directly, then checks what reaches the callback list. Each test builds a fresh dialog
 * whose done callback appends to `done`, so an empty list means the dialog reported nothing.
 * Colour changes go through the picker dialog that a swatch opens, which the tests fetch as the
 * dialog Robolectric saw shown last.
 */
package halloween.photo.editor.halloween.photo.frames.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;

import app.editor.callbacks.ColorPickerDialog;
import app.editor.callbacks.TextInfo;

import halloween.photo.editor.halloween.photo.frames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** P7: the text dialog hands the typed text, its font and colours on as a TextInfo. */
@RunWith(RobolectricTestRunner.class)
public class DialogInputTextTest {
    private Activity activity;
    /**
     * Receives every TextInfo the dialog passes to its callback; JUnit creates a new test instance
     * per test method, so each test starts with an empty list.
     */
    private final List<TextInfo> done = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, giving the dialog a live
        // window to show in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void textWithFontAndColoursComesBackAsTextInfo() {
        DialogInputText dialog = new DialogInputText(activity, done::add);
        dialog.show();
        dialog.edtInput.setText("Boo!");

        // the font list shows the fonts of assets fonts/; a tap sets that font on the dialog
        ListView fonts = dialog.findViewById(R.id.list_font);
        // Runs the main-looper tasks still queued, so anything the dialog posted while showing has
        // happened before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fonts.getAdapter().getCount());
        // Clicks the row view the adapter builds, so the font handler has to sit on the row view
        // itself; a ListView item-click listener would not fire this way.
        fonts.getAdapter().getView(0, null, fonts).performClick();
        assertTrue(dialog.typefaceChanged);
        assertSame(dialog.typeface, dialog.edtInput.getTypeface());

        // the text colour swatch opens the colour picker; Apply brings the picked colour back
        dialog.viewColor.performClick();
        // getLatestDialog returns the most recently shown dialog, so this cast holds only if the
        // swatch click showed the picker and nothing was shown after it.
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.colorPicker.setColor(Color.GREEN, true);
        picker.btnApply.performClick();
        assertEquals(Color.GREEN, dialog.textColor);
        assertEquals(Color.GREEN, dialog.edtInput.getCurrentTextColor());

        // The background swatch opens a new picker, so the latest dialog is fetched again rather
        // than reusing the first one.
        dialog.viewColorBg.performClick();
        picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.colorPicker.setColor(Color.BLUE, true);
        picker.btnApply.performClick();
        assertEquals(Color.BLUE, dialog.backgroundColor);

        dialog.findViewById(R.id.btnDoneInputText).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, done.size());
        TextInfo info = done.get(0);
        assertEquals("Boo!", info.text);
        assertEquals(Color.GREEN, info.textColor);
        assertEquals(Color.BLUE, info.backgroundColor);
        assertNotNull(info.typeface);
        assertSame(dialog.typeface, info.typeface);
    }

    @Test
    public void emptyOrBlankTextMakesNoSticker() {
        DialogInputText dialog = new DialogInputText(activity, done::add);
        dialog.show();
        // Two spaces count as blank: the dialog still closes, but the callback is never called.
        dialog.edtInput.setText("  ");
        dialog.findViewById(R.id.btnDoneInputText).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(done.isEmpty());
    }

    @Test
    public void cancelledColourPickerKeepsTheColour() {
        DialogInputText dialog = new DialogInputText(activity, done::add);
        dialog.show();
        dialog.viewColor.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ColorPickerDialog) picker).colorPicker.setColor(Color.GREEN, true);
        // Cancel is found by id inside the picker; the green chosen on the picker must be
        // discarded.
        picker.findViewById(R.id.btnCancel).performClick();
        // -1 is 0xFFFFFFFF, opaque white as an int, so the text colour is still the value it had
        // before the picker opened.
        assertEquals(-1, dialog.textColor);
    }
}
