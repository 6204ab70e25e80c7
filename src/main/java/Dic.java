/*
 * Shows the dictionary screen and, depending on the trial counter kept by trail, either the
 * English/Kurdish/Arabic lookup form or a registration form. The constructor consults trail once
 * per construction, so every new Dic counts as one use. A lookup reads bundled '#'-delimited
 * resource files. The English file, picked by the word's first letter, gives the word's position,
 * and the Kurdish and Arabic files for the same letter are read up to that position. Registration
 * compares the typed number with one derived from a random key shown on screen, and on success
 * marks the store so that the next Dic opens the lookup form.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordStoreException;

public class Dic extends Form implements CommandListener {

   private Command go = new Command("وه رگيره", Command.SCREEN, 1);
    private Command back = new Command("گه رانه وه", Command.SCREEN, 1);
    private Command regist = new Command("توماركردن", Command.SCREEN, 1);
    /**
     * trailText is appended only in the registration layout, where it is item 2 after the two
     * message strings; registary reads it by that index.
     */
    private TextField EngText, KurText, ArbText, trailText;
    private Ticker ticker = new Ticker("www.zelvora.example");
    private trail records;
    Random random;
    /**
     * Holds the expected registration number last computed by registary.
     */
    int sn = 0;
    /**
     * Shown to the user and the only input to the expected registration number; it stays 0 when
     * the lookup form is built.
     */
    int key = 0;
    public awroDic midlet;
    public Display display;
    public Alert alert;
    byte[] data;

    public Dic() {
        super("وه رگيرى زيلڤورا");
        EngText = new TextField("انگليزى", "", 100, TextField.ANY);
        KurText = new TextField("كوردى", "", 100, TextField.ANY);
        ArbText = new TextField("عه ره بى", "", 100, TextField.ANY);
        trailText = new TextField("ژماره ى  توماركردن :", "", 1000, TextField.NUMERIC);
        try {
            records = new trail();
            records.view();
            // num counts existing records, so zero means first use: the counter record is created
            // with "44" and the lookup form is shown without spending a use.
            if (records.num == 0) {
                records.addRecord("trail", "44");
                this.append(EngText);
                this.append(KurText);
                this.append(ArbText);
                addCommand(go);
            } else {
                // updateRecord(0) spends one use and returns 1 while uses remain or after
                // registration. Starting from "44" it goes to 33, then 22, then 11, and the fourth
                // call after creation writes "**" and returns 0, which leads to this branch.
                if (records.updateRecord(0) == 1) {
                    this.append(EngText);
                    this.append(KurText);
                    this.append(ArbText);
                    addCommand(go);
                } else {
                    Date d = new Date();
                    random = new Random(d.getTime());
                    // Keeps at most the last five characters of a random int so the key fits
                    // 0..99999. For example, -1234567890 gives "67890", while a short negative
                    // such as "-123" parses to -123 and is made positive below.
                    String dd = random.nextInt() + "";
                    if (dd.length() > 5) {
                        key = Integer.parseInt(dd.substring(dd.length() - 5, dd.length()));
                    } else {
                        key = Integer.parseInt(dd);
                    }
                    if (key < 0) {
                        key = key * -1;

                    }

                    this.append("ببووره  كاته كه ت  به سه رچووه ... تكايه  ژماره ى  توماركردن  له خواره وه  بنووسه");
                    this.append("\n ژماره ى  وه رگير : " + key + "\n");
                    this.append(trailText);
                    addCommand(regist);
                }

            }

        } catch (RecordStoreException ex) {
            // On a store failure no text fields and no go or regist command are added, so only
            // back and the ticker remain.
            ex.printStackTrace();
        }
        addCommand(back);
        setTicker(ticker);
        setCommandListener(this);
        // instance holds the most recently built Dic; alerts return to it through getInstance.
        instance = this;
    }
    private static Displayable instance;

    static Displayable getInstance() {
        return instance;
    }

    public boolean registary() {
        // The expected number is (key*2+13)*7, so key 123 gives (246+13)*7 = 1813; with key at
        // most 99999 the result stays within int range.
        sn = ((key * 2) + 13) * 7;

        // This is an exact string comparison with the text in item 2, so the typed digits must
        // match the decimal form of sn exactly.
        if (((TextField) get(2)).getString().equals(sn + "")) {
            return true;
        } else {
            return false;
        }
    }

    public void commandAction(Command c, Displayable d) {
        // The display and alert are rebuilt on every command; each alert shows for 3000 ms and
        // then returns to this form.
        midlet = awroDic.getInstance();
        display = Display.getDisplay(midlet);
        alert = new Alert("زيلڤورا");
        alert.setTimeout(3000);
        data = null;
        if (c == regist) {
            if (registary() == true) {
                // Every record is marked "++". This form stays as it is, but the next Dic built
                // finds "++" and shows the lookup form.
                records.updateRecord(1);
                alert.setString("ژماره كه ت دروسته");
                display.setCurrent(alert, getInstance());

            } else {
                alert.setString("ژماره كه ت هه له يه");
                display.setCurrent(alert, getInstance());
            }

        } else if (c == back) {
            awroDic.getInstance().display();
        } else if (c == go) {
            if (EngText.getString().length() > 0) {
                int place = 0;
                // Only the first letter chooses the files, so "Cat" reads text/Ec.txt, text/Kc.txt
                // and text/Ac.txt; the names are resolved relative to the class's package.
                String fileName = EngText.getString().toLowerCase().charAt(0) + ".txt";
                InputStream fileEng = getClass().getResourceAsStream("text/E" + fileName);
                String word = "";
                int chr;

                boolean find = false;
                try {
                    // Bytes are cast to char one at a time, so the English file is compared as
                    // single-byte text. Each '#' ends a word, and place counts the words read so
                    // far, making it the 1-based position of the match; "apple#bat#cat#" searched
                    // for "cat" leaves place at 3.
                    while ((chr = fileEng.read()) != -1) {
                        if ((char) chr == '#') {
                            place++;
                            if (EngText.getString().toLowerCase().equals(word.toLowerCase())) {
                                find = true;
                                break;
                            } else {
                                word = "";
                            }
                        } else {
                            word += (char) chr;
                        }
                    }
                    fileEng.close();


                } catch (Exception e) {
                    // getResourceAsStream returns null for a missing resource, and the exception
                    // from reading it lands here with find still false, so the not-found alert is
                    // shown.
                    System.out.println("File cont find");
                }
                if (find == true) {
                    InputStream fileKurd = getClass().getResourceAsStream("text/K" + fileName);
                    // The field is cleared first so that an entry past the end of the file leaves
                    // it empty.
                    KurText.setString("");
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        while ((chr = fileKurd.read()) != -1) {
                            bytes.write(chr);
                        }
                        data = bytes.toByteArray();
                        String ss = new String(data, "UTF-8");
                        int j = 0;
                        // Each pass drops the text through the next '#', so after place-1 passes
                        // ss starts at the wanted entry; for place 3 the entry is taken when j is
                        // 2.
                        while (ss.indexOf("#") > -1) {
                            if (j == (place - 1)) {
                                // The Latin letters p, h, g, j, z and v in the remaining text are
                                // swapped for Kurdish letters before the entry is cut out.
                                ss = ss.replace('p', 'پ');
                                ss = ss.replace('h', 'ه');
                                ss = ss.replace('g', 'گ');
                                ss = ss.replace('j', 'چ');
                                ss = ss.replace('z', 'ژ');
                                ss = ss.replace('v', 'ڤ');
                                // If a newline comes before the closing '#', only the text after
                                // the first newline is kept, which drops the line break carried
                                // over from the previous entry.
                                if (ss.indexOf("\n") > ss.indexOf("#")) {
                                    KurText.setString(ss.substring(0, ss.indexOf("#")));
                                } else {
                                    KurText.setString(ss.substring(ss.indexOf("\n") + 1, ss.indexOf("#")));

                                }
                                break;
                            } else {
                                ss = ss.substring(ss.indexOf("#") + 1, ss.length());
                                j++;
                            }

                        }

                        fileKurd.close();
                    } catch (Exception e) {
                        System.out.println("file not find");
                    }


                    data = null;
                    InputStream fileArab = getClass().getResourceAsStream("text/A" + fileName);
                    ArbText.setString("");
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        while ((chr = fileArab.read()) != -1) {
                            bytes.write(chr);
                        }
                        data = bytes.toByteArray();
                        String ss = new String(data, "UTF-8");

                        int j = 0;
                        while (ss.indexOf("#") > -1) {
                            if (j == (place - 1)) {
                                if (ss.indexOf("\n") > ss.indexOf("#")) {
                                    ArbText.setString(ss.substring(0, ss.indexOf("#")));
                                } else {
                                    ArbText.setString(ss.substring(ss.indexOf("\n") + 1, ss.indexOf("#")));

                                }

                                break;
                            } else {
                                // Unlike the Kurdish loop, this skip drops the '#' and also the
                                // one character after it.
                                ss = ss.substring(ss.indexOf("#") + 2, ss.length());
                                j++;
                            }
                        }
                        fileArab.close();

                    } catch (Exception e) {
                        System.out.println("file not findData/A" + fileName);
                    }


                } else {
                    alert.setString("نه م  دوزيه وه");
                    display.setCurrent(alert, getInstance());
                    KurText.setString("");
                    ArbText.setString("");

                }

            } else {
                alert.setString("ووشه يك  بنوو سه");
                display.setCurrent(alert, getInstance());
                KurText.setString("");
                ArbText.setString("");
            }
        }
    }
}
