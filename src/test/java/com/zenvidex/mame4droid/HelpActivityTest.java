/*
 * Checks HelpActivity's screen: the readme text it shows, the Continue button that finishes it,
 * which keys it swallows, and how convertStreamToString ends lines and closes streams. Each test
 * builds a fresh, visible activity through start().
 */
package com.zenvidex.mame4droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private static HelpActivity start() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    @Test
    public void showsReadmeAndContinueCloses() {
        HelpActivity activity = start();
        String text = ((TextView) activity.findViewById(R.id.TextView01)).getText().toString();
        // The message is the whole text, so a failure prints what was shown; the trailing newline
        // is part of the expected ending.
        assertTrue(text, text.startsWith("Welcome!\n\n"));
        assertTrue(text, text.endsWith("close this help screen.\n"));

        activity.findViewById(R.id.ButtonContinue).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndHomeAreConsumedOtherKeysAreNot() {
        HelpActivity activity = start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A back press down then up would normally finish an activity, so staying unfinished shows
        // that the press is swallowed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // HOME is passed to onKeyDown directly, since only the returned flag is checked.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void convertStreamToStringEndsEveryLineAndClosesStream() throws IOException {
        HelpActivity activity = start();
        assertEquals("", activity.convertStreamToString(null));

        final boolean[] closed = {false, false};
        // CRLF ends the first line, and the unterminated b still gets a newline, so "a\r\nb" gives
        // "a\nb\n"; close is overridden only to record the call.
        InputStream ok = new ByteArrayInputStream("a\r\nb".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        assertEquals("a\nb\n", activity.convertStreamToString(ok));

        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("broken");
            }

            @Override
            public void close() {
                closed[1] = true;
            }
        };
        // Either a thrown IOException or a normal return is accepted here; only the close that
        // follows is checked.
        try {
            activity.convertStreamToString(failing);
        } catch (IOException expected) {
        }
        assertTrue(closed[0] && closed[1]);
    }
}
