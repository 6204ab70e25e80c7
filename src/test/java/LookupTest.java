/*
 * Checks lookups on the dictionary screen. Before each test a fresh trial is begun so that opening
 * gives the three text fields, not the expired form. lookUp types into the first field, presses
 * the lookup command and reads the other two. After each test the back command returns to the main
 * list, where the next setup expects to find it.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LookupTest {

    private Dic dic;

    @Before
    public void openTheDictionary() throws Exception {
        // Without a new trial, earlier opens in the same JVM could already have used up the four
        // allowed opens.
        Phone.freshTrial();
        Phone.press(Phone.waitFor(List.class), "وه رگير");
        dic = (Dic) Phone.waitFor(Dic.class);
    }

    @After
    public void back() throws Exception {
        Phone.press(dic, "گه رانه وه");
        Phone.waitFor(List.class);
    }

    /** Types the word and presses go; returns the Kurdish and the Arabic shown. */
    private String lookUp(String word) throws Exception {
        ((TextField) dic.get(0)).setString(word);
        Phone.press(dic, "وه رگيره");
        // The two fields are joined with a bar, so two empty fields read as a lone "|".
        return ((TextField) dic.get(1)).getString() + "|" + ((TextField) dic.get(2)).getString();
    }

    @Test
    public void wordsShowTheirKurdishAndArabic() throws Exception {
        assertEquals("ئاو|ماء", lookUp("water"));
        assertEquals("په نجه ره|نافذة", lookUp("window"));
        assertEquals("ژن|امرأة", lookUp("woman"));
        // Upper-case input still finds its entry, so the lookup ignores case at least for this
        // word.
        assertEquals("گه وره|كبير", lookUp("BIG"));
    }

    @Test
    public void anUnknownWordClearsBothFields() throws Exception {
        String[] unknown = {"wolf", "zebra"};
        for (int i = 0; i < unknown.length; i++) {
            // A known word fills both fields first, so the next check proves that the unknown word
            // empties them and not merely that they started empty.
            lookUp("hand");
            assertEquals("|", lookUp(unknown[i]));
            assertEquals("نه م  دوزيه وه", ((Alert) Phone.waitFor(Alert.class)).getString());
        }
    }

    @Test
    public void anEmptyFieldAsksForAWord() throws Exception {
        lookUp("hand");
        // An empty word clears the fields too, and raises its own alert.
        assertEquals("|", lookUp(""));
        assertEquals("ووشه يك  بنوو سه", ((Alert) Phone.waitFor(Alert.class)).getString());
    }
}
