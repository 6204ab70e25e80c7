/*
 * Shows a help form with a centred image and a fixed description, and returns to the main menu
 * when back is chosen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Ticker;

public class Help extends Form implements CommandListener {

    private Ticker ticker = new Ticker("www.zelvora.example");
    private Command back = new Command("گه رانه وه", Command.BACK, 1);

    /**
     * Image.createImage throws IOException when /m01.png cannot be loaded, so the constructor
     * fails and no form is built.
     */
    public Help() throws IOException {
        super("يارمه تى زيلڤورا");
        addCommand(back);
        setCommandListener(this);
        setTicker(ticker);
        Image image = Image.createImage("/m01.png");
        ImageItem imageItem = new ImageItem("", image, Item.LAYOUT_CENTER, "Image not found");
        append(imageItem);
        append("zelvora is an ICT company, it provides  programming and communication services. Company's main goal is helping companies, governmental and non-governmental organizations for improving there work by designing databases, web based applications, web pages and custom applications.");
        // instance keeps the last Help built; getInstance returns null until one exists.
        instance = this;
    }
    private static Displayable instance;

    static Displayable getInstance() {
        return instance;
    }

    public void commandAction(Command c, Displayable d) {
        // back is the only command added, so any other command is ignored.
        if (c == back) {
            awroDic.getInstance().display();
        }

    }
}
