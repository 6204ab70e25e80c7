/*
 * Checks the main list shown on start: its title, its six entries and its three soft-key commands
 * in order. It then checks that help and the dictionary each return, through their back command,
 * to that same list object.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class MenuTest {

    @Test
    public void startShowsTheMainMenu() throws Exception {
        Phone.start();
        List menu = (List) Phone.waitFor(List.class);
        assertEquals("وه رگيرى زيلڤورا", menu.getTitle());
        assertEquals(6, menu.size());
        assertEquals("هه نگاويك نزيكتر....", menu.getString(1));
        assertEquals("زيلڤورا", menu.getString(5));
        // Each label is followed by a semicolon, so the expected string fixes both the labels and
        // the order in which Displayable keeps them.
        Vector commands = Phone.commands(menu);
        String labels = "";
        for (int i = 0; i < commands.size(); i++) {
            labels += ((Command) commands.elementAt(i)).getLabel() + ";";
        }
        assertEquals("ده رچون;وه رگير;يارمه تى;", labels);
    }

    @Test
    public void helpShowsTheCompanyAndBackReturnsToTheMenu() throws Exception {
        Phone.start();
        Displayable menu = Phone.waitFor(List.class);
        Phone.press(menu, "يارمه تى");
        Help help = (Help) Phone.waitFor(Help.class);
        assertEquals("www.zelvora.example", help.getTicker().getString());
        // The first help item must be an ImageItem 48 pixels wide, and the second a StringItem
        // whose text opens with a fixed sentence.
        assertEquals(48, ((ImageItem) help.get(0)).getImage().getWidth());
        assertTrue(((StringItem) help.get(1)).getText().startsWith("zelvora is an ICT company"));
        Phone.press(help, "گه رانه وه");
        // assertSame requires the very menu instance, so going back must reuse the list rather
        // than build a new one.
        assertSame(menu, Phone.waitFor(List.class));
    }

    @Test
    public void backFromTheDictionaryReturnsToTheMenu() throws Exception {
        Phone.start();
        Displayable menu = Phone.waitFor(List.class);
        Phone.press(menu, "وه رگير");
        Phone.press(Phone.waitFor(Dic.class), "گه رانه وه");
        // Same rule for the dictionary screen: its back command restores the original list.
        assertSame(menu, Phone.waitFor(List.class));
    }
}
