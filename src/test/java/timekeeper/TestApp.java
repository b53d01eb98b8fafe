package timekeeper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import javax.swing.SwingUtilities;

import timekeeper.ui.ListBoxPanel;
import timekeeper.ui.TimerWindow;

import waba.ui.Button;
import waba.ui.Container;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Event;
import waba.ui.Label;
import waba.ui.ListBox;
import waba.ui.MainWindow;
import waba.ui.MenuBar;
import waba.ui.Window;

/**
 * Runs the program as its launcher does, once per test JVM, on a clock the tests set, and drives it
 * on Swing's event thread the way a user does.
 */
public final class TestApp {

    /** The clock that every timer measures with during the tests. */
    public static final class Clock extends timekeeper.platform.System {
        public long now = 1000000;

        Clock() {
            instance = this;
        }

        public long currentTimeMillis() {
            return now;
        }
    }

    public static final Clock clock = new Clock();

    private TestApp() {
    }

    /** Starts the program through the launcher (once), and closes any window left open. */
    public static MainWindow start() throws Exception {
        if (MainWindow.getMainWindow() == null) {
            Class.forName("Timekeeper").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
            long end = System.currentTimeMillis() + 10000;
            while (get(() -> VoiceBank.getInstance()) == null && System.currentTimeMillis() < end)
                Thread.sleep(20);
        }
        edt(() -> {
            while (Window.getTopMost() != MainWindow.getMainWindow())
                Window.getTopMost().unpop();
        });
        return MainWindow.getMainWindow();
    }

    public static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    public static <T> T get(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        edt(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    /** Runs an action that opens a modal window; it returns only when that window closes. */
    public static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    /** Opens the timer window of an item in the list of tab 0 (Debates) or 1 (Individual Events), as a tap does. */
    public static TimerWindow open(MainWindow main, int tab, int item) throws Exception {
        ListBox box = get(() -> ((ListBoxPanel) ((Container[]) field(field(main, "tabPanel"), "panels"))[tab]).getListBox());
        later(() -> box.setSelectedIndex(item));
        return top(TimerWindow.class);
    }

    /** Waits for a window of the type to be on top. */
    public static <T extends Window> T top(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Window w = get(Window::getTopMost);
            if (type.isInstance(w))
                return type.cast(w);
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on top but " + get(Window::getTopMost));
    }

    /** A tap on the control, to run on the event thread. */
    public static Runnable tap(Control c) {
        return () -> c.postEvent(new ControlEvent(ControlEvent.PRESSED, c));
    }

    /** Presses a control as a tap does. */
    public static void press(Control c) throws Exception {
        edt(tap(c));
    }

    /** Presses a control that opens a modal window. */
    public static void pressLater(Control c) {
        later(tap(c));
    }

    /** Chooses a menu item (menu index x 100 + item index) of the window's menu bar. */
    public static void menu(Window w, int id) throws Exception {
        MenuBar bar = (MenuBar) field(w, "menubar");
        edt(() -> bar.choose(id));
    }

    /** Chooses a menu item that opens a modal window. */
    public static void menuLater(Window w, int id) throws Exception {
        MenuBar bar = (MenuBar) field(w, "menubar");
        later(() -> bar.choose(id));
    }

    /** Advances the clock and sends the window a timer tick, to run on the event thread. */
    public static Runnable tickOf(Window w, int millis) {
        return () -> {
            clock.now += millis;
            w.postEvent(new Event(303, w));
        };
    }

    /** Advances the clock and sends the window a timer tick. */
    public static void tick(Window w, int millis) throws Exception {
        edt(tickOf(w, millis));
    }

    /** The first button with this text inside the container. */
    public static Button button(Container c, String text) throws Exception {
        return get(() -> find(c, text));
    }

    private static Button find(Container c, String text) {
        for (Control child : c.getChildren()) {
            if (child instanceof Button && ((Button) child).getText().equals(text))
                return (Button) child;
            if (child instanceof Container) {
                Button b = find((Container) child, text);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /** The texts of all labels and buttons inside the container, one a line. */
    public static String text(Container c) throws Exception {
        return get(() -> collect(c, new StringBuilder()).toString());
    }

    private static StringBuilder collect(Container c, StringBuilder sb) {
        for (Control child : c.getChildren()) {
            if (child instanceof Label)
                sb.append(((Label) child).getText()).append('\n');
            else if (child instanceof Button)
                sb.append(((Button) child).getText()).append('\n');
            else if (child instanceof Container)
                collect((Container) child, sb);
        }
        return sb;
    }

    /** What the speaker plays while the action runs, letting every queued clip finish. */
    public static String sounds(Runnable action) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            edt(action);
            edt(() -> {
                for (int i = 0; i < 40; i++)
                    VoiceBank.getInstance().onEvent(new Event(303, VoiceBank.getInstance()));
            });
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    /** The names of the clips that the action plays, in order. */
    public static String clips(Runnable action) throws Exception {
        return sounds(action).lines().filter(l -> l.startsWith("SoundClip.play")).map(l -> l.replaceAll(".*/|\\.wav", "")).collect(Collectors.joining(" "));
    }

    /** The clips played when the clock advances by ms and the window ticks. */
    public static String say(Window w, int ms) throws Exception {
        return clips(tickOf(w, ms));
    }

    /** Reads a field, private or not, of the object or its superclasses. */
    public static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        throw new NoSuchFieldException(name);
    }
}
