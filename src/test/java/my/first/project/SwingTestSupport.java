package my.first.project;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Finds the components of the windows that the programs open, clicks them and answers their modal dialogs.
 */
public class SwingTestSupport {

	/**
	 * This must not be called on the EDT itself, because invokeAndWait throws there.
	 */
	public static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** Clicks later on the EDT, so that a modal dialog that the click opens doesn't block the test. */
	public static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	/** The first showing component of that type in any window (menus included) that the predicate takes, waiting up to 10 s. */
	public static <T extends Component> T find(Class<T> type, Predicate<T> predicate) throws Exception {
		for (int i = 0; i < 100; i++) {
			// An array, so the lambda can hand back the result.
			Object[] found = new Object[1];
			onEdt(() -> {
				for (Window window : Window.getWindows()) {
					// Only the first match is kept. Windows that are not showing, such as disposed
					// ones, are skipped.
					if (found[0] == null && window.isShowing()) {
						found[0] = search(window, type, predicate);
					}
				}
			});
			if (found[0] != null) {
				return type.cast(found[0]);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " found");
	}

	/**
	 * The predicate is raw because the type is known only at run time.
	 */
	private static Component search(Component component, Class<?> type, Predicate predicate) {
		if (type.isInstance(component) && predicate.test(component)) {
			return component;
		}
		// A JMenu keeps its items in its popup, so getMenuComponents reaches items of menus that
		// are closed.
		Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
				: component instanceof Container ? ((Container) component).getComponents() : new Component[0];
		for (Component child : children) {
			Component found = search(child, type, predicate);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static <T extends AbstractButton> T button(Class<T> type, String text) throws Exception {
		return find(type, b -> text.equals(b.getText()));
	}

	/** Waits up to 10 s for the condition, read on the EDT. */
	public static void waitUntil(BooleanSupplier condition) throws Exception {
		boolean[] met = new boolean[1];
		// 100 tries × 100 ms gives 10 s.
		for (int i = 0; i < 100 && !met[0]; i++) {
			onEdt(() -> met[0] = condition.getAsBoolean());
			if (!met[0]) {
				Thread.sleep(100);
			}
		}
		if (!met[0]) {
			throw new AssertionError("condition not met in 10 s");
		}
	}

	/** Answers the showing JOptionPane that says the message with the button of that text; an input, if given, is typed first. */
	public static void answer(String message, String buttonText, String... input) throws Exception {
		JOptionPane pane = find(JOptionPane.class, p -> message.equals(p.getMessage()));
		if (input.length > 0) {
			// This is the text field of an input dialog; without one, the cast or setText fails.
			JTextField field = (JTextField) search(pane, JTextField.class, f -> true);
			onEdt(() -> field.setText(input[0]));
		}
		AbstractButton button = (AbstractButton) search(pane, AbstractButton.class, b -> buttonText.equals(((AbstractButton) b).getText()));
		onEdt(button::doClick);
	}

	/** Types the character as the keyboard does: the KEY_TYPED event goes to the component's listeners. */
	public static void type(Component component, char character) throws Exception {
		onEdt(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, character)));
	}

	/** Chooses the file in the showing file chooser, or cancels it when the file is null. */
	public static JFileChooser choose(File file) throws Exception {
		JFileChooser chooser = find(JFileChooser.class, c -> true);
		if (file == null) {
			// Closing the chooser later lets this method return even when what follows the choice
			// opens another modal dialog.
			SwingUtilities.invokeLater(chooser::cancelSelection);
		} else {
			onEdt(() -> chooser.setSelectedFile(file));
			SwingUtilities.invokeLater(chooser::approveSelection);
		}
		return chooser;
	}

	public static void closeAllWindows() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	/** Runs the main of the test class in a JVM of its own and gives its exit code, or -1 when it is still running after 60 s. */
	public static int exitCodeOf(Class<?> mainClass) throws Exception {
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), mainClass.getName()).redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		if (!process.waitFor(60, TimeUnit.SECONDS)) {
			// On timeout the child is killed so it cannot outlive the test.
			process.destroyForcibly();
			return -1;
		}
		return process.exitValue();
	}

}
