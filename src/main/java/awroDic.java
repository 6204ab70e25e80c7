/*
 * The MIDlet entry point shows a menu list and opens the dictionary or help screen from its
 * commands. A static instance, set in the constructor, lets the other screens reach the MIDlet and
 * return to the menu through display(). Each menu command builds a new screen by class name, so
 * the dictionary's trial check runs again every time it is opened.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class awroDic extends MIDlet implements CommandListener {

    private Command exit = new Command("ده رچون", Command.EXIT, 1);
    private Command dic = new Command("وه رگير", Command.OK, 1);
    private Command help = new Command("يارمه تى", Command.OK, 1);
    /**
     * These lines are decorative; selecting one does nothing, because the list's implicit select
     * command matches none of the branches in commandAction.
     */
    private static String[] menuLines = {"", "هه نگاويك نزيكتر....", "به ره و  جيهاني ", "ته كنولوژيا", "_______________________", "زيلڤورا"};
    private List mainMenu = new List("وه رگيرى زيلڤورا", Choice.IMPLICIT, menuLines, null);
    private static awroDic instance = null;

    public awroDic() {
        instance = this;
    }

    public void startApp() {
        try {
            mainMenu.addCommand(exit);
            mainMenu.addCommand(dic);
            mainMenu.addCommand(help);
            mainMenu.setCommandListener(this);
            Display display = Display.getDisplay(this);
            display.setCurrent(mainMenu);
        } catch (Exception e) {
            System.out.println("Got exception here!!!");
        }
    }

    public static awroDic getInstance() {
        return instance;
    }

    public void display() {
        Display.getDisplay(this).setCurrent(mainMenu);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void commandAction(Command c, Displayable d) {
        Displayable displayable = null;
        if (c == dic) {
            try {
                
                // A fresh Dic is created on every choice, and any exception, including a
                // constructor failure, is swallowed, so the menu stays on screen.
                displayable = (Displayable) Class.forName("Dic").newInstance();
                Display display = Display.getDisplay(this);
                display.setCurrent(displayable);
            } catch (Exception e) {
            }
        } else if (c == help) {
            try {
                displayable = (Displayable) Class.forName("Help").newInstance();
                Display display = Display.getDisplay(this);
                display.setCurrent(displayable);
            } catch (Exception e) {
            }
         
        } else if (c == exit) {
            quit();
        }

    }

    /**
     * destroyApp does nothing here, and notifyDestroyed then tells the platform that the MIDlet
     * has ended.
     */
    void quit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
