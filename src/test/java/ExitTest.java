/*
 * Starts the app, checks it is the emulator's current MIDlet, then presses the exit command on the
 * main list and expects the current MIDlet to change.
 */
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitHandsTheAppBackToThePhone() throws Exception {
        awroDic app = Phone.start();
        assertSame(app, MIDletBridge.getCurrentMIDlet());
        Phone.press(Phone.waitFor(List.class), "ده رچون");
        // After that command the bridge must report some MIDlet other than app.
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }
}
