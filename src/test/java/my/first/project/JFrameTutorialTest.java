/*
 * Drives the JFrameTutorial window through SwingTestSupport. Each test launches the program on the
 * EDT and looks up the frame, its text area and its label. It then presses buttons and menu items
 * or dispatches synthetic key and mouse events, and checks what the window shows or prints.
 * Choosers and dialogs are opened with clickLater and answered afterwards from the test thread,
 * because a click sent with invokeAndWait would block while the modal dialog is open. Quitting
 * with Yes runs in a JVM of its own, since that exit would otherwise end the whole test run.
 */
package my.first.project;

import static my.first.project.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class JFrameTutorialTest {

	/**
	 * JUnit gives each test a fresh temporary directory, which holds the files offered to the
	 * chooser.
	 */
	@TempDir
	Path folder;

	private JFrameTutorial frame;
	private JTextArea area;
	private JLabel label;

	@BeforeEach
	public void start() throws Exception {
		onEdt(() -> JFrameTutorial.main(new String[0]));
		frame = find(JFrameTutorial.class, f -> true);
		area = find(JTextArea.class, a -> true);
		// The label is told apart from any other label by the text it starts with.
		label = find(JLabel.class, l -> l.getText().startsWith("Label di Prova"));
	}

	@AfterEach
	public void close() throws Exception {
		// Disposing every window keeps the next test's find from picking up this test's frame.
		closeAllWindows();
	}

	@Test
	public void openTextFileReadsTheChosenTxtFile() throws Exception {
		File text = Files.writeString(folder.resolve("note.txt"), "uno\ndue").toFile();
		clickLater(button(JButton.class, "Open Text File..."));
		JFileChooser chooser = choose(text);
		assertEquals("Txt Files", chooser.getFileFilter().getDescription());
		// Folders must pass the filter so the user can move through them. UPPER.TXT passes because
		// matching ignores case, while code.java and notatxt, which has no dot, are rejected.
		assertTrue(chooser.accept(folder.toFile()));
		assertTrue(chooser.accept(Files.createFile(folder.resolve("UPPER.TXT")).toFile()));
		assertFalse(chooser.accept(Files.createFile(folder.resolve("code.java")).toFile()));
		assertFalse(chooser.accept(Files.createFile(folder.resolve("notatxt")).toFile()));
		// The file holds "uno\ndue" with no final newline, yet the area must end up with
		// "uno\ndue\n".
		waitUntil(() -> area.getText().equals("uno\ndue\n"));

		// Apri File... del menu: annullato, la TextArea resta vuota
		clickLater(button(JMenuItem.class, "Apri File..."));
		// Passing null makes choose cancel the chooser instead of picking a file.
		choose(null);
		waitUntil(() -> area.getText().isEmpty() && label.getText().equals("Hai premuto il primo item del menu"));
	}

	@Test
	public void theFirstButtonSetsTheLabel() throws Exception {
		onEdt(button(JButton.class, "Finchè la barca va lasciala andare")::doClick);
		assertEquals("Hai premuto il primo pulsante", label.getText());
	}

	@Test
	public void esciAsksFirstAndNoKeepsTheWindow() throws Exception {
		clickLater(button(JMenuItem.class, "Esci"));
		answer("Sei sicuro?", "No");
		waitUntil(() -> frame.isShowing());
	}

	@Test
	public void esciYesEndsTheProgram() throws Exception {
		// The child JVM gives 0 only if Yes ends the program. It gives 1 if its own 10 s sleep
		// runs out, and -1 if it still runs after 60 s.
		assertEquals(0, exitCodeOf(JFrameTutorialTest.class));
	}

	/** The program of esciYesEndsTheProgram, in a JVM of its own: File > Esci, then Yes. */
	public static void main(String[] args) throws Exception {
		JFrameTutorial.main(args);
		clickLater(button(JMenuItem.class, "Esci"));
		answer("Sei sicuro?", "Yes");
		// If the program has not exited by now, the child ends with 1 so the parent test fails.
		Thread.sleep(10000);
		System.exit(1);
	}

	@Test
	public void keysAreLoggedAndF1AppendsTheChosenPath() throws Exception {
		File chosen = Files.createFile(folder.resolve("chosen.txt")).toFile();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer so that the key log can be read afterwards; the
		// finally restores it even when a wait fails.
		System.setOut(new PrintStream(printed, true));
		try {
			onEdt(() -> {
				area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
				frame.dispatchEvent(new KeyEvent(frame, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
			});
			// F1 opens a file chooser, so the key press is posted with invokeLater; onEdt would
			// wait on the modal chooser.
			SwingUtilities.invokeLater(() -> area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
			choose(chosen);
			// After F1 the area must end with three newlines followed by the chosen file's path.
			waitUntil(() -> area.getText().endsWith("\n\n\n" + chosen.getPath()));
		} finally {
			System.setOut(out);
		}
		String log = printed.toString();
		assertTrue(log.contains("KEYTYPED -> KeyChar : a"), log);
		assertTrue(log.contains("KEYRELEASED -> KeyChar : a  KeyCode : 65"), log);
		// F1 has key code 112, and its key char is CHAR_UNDEFINED, which the log prints as it is.
		assertTrue(log.contains("KEYPRESSED -> KeyChar : " + KeyEvent.CHAR_UNDEFINED + "  KeyCode : 112"), log);
	}

	@Test
	public void mouseClickSetsTheProgressBarAndEnteringSetsTheLabel() throws Exception {
		onEdt(() -> {
			frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_ENTERED, 0, 0, 2, 300, 0, false));
			// The MOUSE_ENTERED event must set the label, and a click at x=142, y=300 must leave
			// the progress bar at 42.
			frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_CLICKED, 0, 0, 142, 300, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals("Olè Olè!", label.getText());
		assertEquals(42, find(JProgressBar.class, p -> true).getValue());
	}

}
