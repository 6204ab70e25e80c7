/*
 * Drives the trial limit. Each test begins by deleting the store, and every open of the dictionary
 * screen is expected to update a counter record. The fifth open shows the expired form instead of
 * the three lookup fields. counter reads record 1 as two UTF strings, a tag then the count. expire
 * opens and leaves four times, so the open it returns is the expired one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class TrialTest {

    @Before
    public void newTrial() throws Exception {
        Phone.freshTrial();
    }

    static Dic open() throws Exception {
        Phone.press(Phone.waitFor(List.class), "وه رگير");
        return (Dic) Phone.waitFor(Dic.class);
    }

    static void back(Dic dic) throws Exception {
        Phone.press(dic, "گه رانه وه");
        Phone.waitFor(List.class);
    }

    /** The trial counter as trail stored it. */
    static String counter() throws Exception {
        // Opened without create, so the test fails with an exception if the dictionary never wrote
        // the store.
        RecordStore store = RecordStore.openRecordStore("awroDic", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        // The first string must be the literal "trail", so a record with another layout fails here
        // rather than yielding a wrong count.
        assertEquals("trail", in.readUTF());
        return in.readUTF();
    }

    static Dic expire() throws Exception {
        for (int i = 0; i < 4; i++) {
            back(open());
        }
        return open();
    }

    @Test
    public void theDictionaryOpensFourTimesThenTheTrialExpires() throws Exception {
        // The stored count falls by 11 per open: open 1 leaves "44" and open 4 leaves "11". Open 5
        // is checked below and stores "**".
        String[] counts = {"44", "33", "22", "11"};
        for (int i = 0; i < counts.length; i++) {
            Dic dic = open();
            assertEquals(counts[i], counter());
            // Before expiry the form holds exactly three items, labelled for English, Kurdish and
            // Arabic.
            assertEquals(3, dic.size());
            assertEquals("انگليزى", dic.get(0).getLabel());
            assertEquals("كوردى", dic.get(1).getLabel());
            assertEquals("عه ره بى", dic.get(2).getLabel());
            back(dic);
        }
        Dic dic = open();
        assertEquals("**", counter());
        assertTrue(((StringItem) dic.get(0)).getText().startsWith("ببووره  كاته كه ت  به سه رچووه"));
        // The second item must show a number of one to five digits, with optional whitespace
        // around the line.
        assertTrue(((StringItem) dic.get(1)).getText().matches("\\s*ژماره ى  وه رگير : \\d{1,5}\\s*"));
        // The third item must accept digits only.
        assertEquals(TextField.NUMERIC, ((TextField) dic.get(2)).getConstraints());
        back(dic);
    }

    @Test
    public void aWrongOrEmptyNumberKeepsTheTrialExpired() throws Exception {
        Dic dic = expire();
        // Both "1" and the empty string must raise the same alert and leave the counter at "**".
        String[] numbers = {"1", ""};
        for (int i = 0; i < numbers.length; i++) {
            ((TextField) dic.get(2)).setString(numbers[i]);
            Phone.press(dic, "توماركردن");
            Alert alert = (Alert) Phone.waitFor(Alert.class);
            assertEquals("ژماره كه ت هه له يه", alert.getString());
            assertEquals("**", counter());
        }
        back(dic);
        // Reopening after a failed entry still gives the expired form with its numeric field.
        dic = open();
        assertTrue(dic.get(2) instanceof TextField);
        assertEquals("**", counter());
        back(dic);
    }
}
