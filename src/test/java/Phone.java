/*
 * Boots the app once in MicroEmulator's headless runner, with an in-memory record store and the
 * system class loader. Tests can then poll the display for a screen of a given class and fire a
 * command by its label, as a soft-key press would. Every method goes through start, which launches
 * only while no instance exists. The current screen and the record store therefore carry over
 * between tests in one JVM.
 */
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts awroDic in MicroEmulator with no screen and presses its soft keys. */
class Phone {

    /**
     * Synchronized, so two callers cannot both see no instance and launch twice.
     */
    static synchronized awroDic start() {
        if (awroDic.getInstance() == null) {
            // Set before the emulator starts, so AWT runs without a window.
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "awroDic"});
        }
        return awroDic.getInstance();
    }

    static Display display() {
        return Display.getDisplay(start());
    }

    /** Waits until the current screen is of the given kind, and returns it. */
    static Displayable waitFor(Class kind) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about two seconds, before failing.
        for (int i = 0; i < 100; i++) {
            Displayable d = display().getCurrent();
            if (kind.isInstance(d)) {
                return d;
            }
            Thread.sleep(20);
        }
        // The failure names both the class wanted and the screen actually shown.
        throw new AssertionError("no " + kind.getName() + " on screen, but " + display().getCurrent());
    }

    /** The commands on the screen's soft keys. */
    static Vector commands(Displayable screen) throws Exception {
        // MIDP gives Displayable no public way to list its commands, so its declared getCommands
        // method is made accessible and invoked.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        return (Vector) commands.invoke(screen);
    }

    /** Presses the soft key labelled so on the screen, as MicroEmulator does. */
    static void press(Displayable screen, String label) throws Exception {
        Vector all = commands(screen);
        for (int i = 0; i < all.size(); i++) {
            Command c = (Command) all.elementAt(i);
            // Labels must match exactly, and the first matching command wins; it is sent through
            // the display's commandAction so the app's listener runs.
            if (c.getLabel().equals(label)) {
                MIDletBridge.getMIDletAccess(start()).getDisplayAccess().commandAction(c, screen);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen);
    }

    /** Deletes the record store "awroDic", so that the next open begins a new trial. */
    static void freshTrial() throws Exception {
        // Starts the emulator first, so its in-memory store exists before RecordStore is used.
        start();
        try {
            // Opening without create throws RecordStoreNotFoundException when there is no store,
            // which the empty catch ignores. Otherwise the store is closed at once and deleted.
            RecordStore.openRecordStore("awroDic", false).closeRecordStore();
            RecordStore.deleteRecordStore("awroDic");
        } catch (RecordStoreNotFoundException none) {
        }
    }
}
