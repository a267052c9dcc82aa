/*
 * Tests the connect dialog opened by MainActivity's connect button. The clear button empties the
 * field and hides itself. An empty URL shows a toast and starts nothing. A filled URL starts the
 * VR player with that URL as its data and closes the dialog. The cancel button closes the dialog.
 */
package com.qualelio.pdlplayer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qualelio.pdlplayer.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectDialogTest {

    @Test
    public void connectDialogOpensPlayerOrComplains() throws Exception {
        // Takes a free port and closes it, so the HTTP proxy points at a port nothing listens on
        // and any network call MainActivity makes fails quickly rather than leaving the machine.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        closed.close();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = open(main);
        EditText edit = (EditText) dialog.findViewById(R.id.editView);
        View clear = dialog.findViewById(R.id.cancel_button);
        edit.setText("abc");
        // Setting text shows the clear button, so its visibility follows the field's content.
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        dialog.findViewById(R.id.buttonok).performClick();
        assertEquals("URL不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Each call to open clicks the button again and takes the newest dialog, so every case
        // starts from a fresh dialog rather than the dismissed one.
        dialog = open(main);
        ((EditText) dialog.findViewById(R.id.editView)).setText("http://127.0.0.1/vr.mp4");
        dialog.findViewById(R.id.buttonok).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(VRVideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/vr.mp4", started.getData().toString());
        assertFalse(dialog.isShowing());

        dialog = open(main);
        dialog.findViewById(R.id.buttonno).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Asserts the dialog is showing before returning it, so a click that opens nothing fails here
     * rather than at a later step.
     */
    private static AlertDialog open(MainActivity main) {
        main.findViewById(R.id.connectbutton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
