/*
 * Exercises JNotepad end to end. Each test starts the program and finds the frame and its
 * UndoableTextArea. It then works the menus, dialogs, keys and mouse, and checks the editor text,
 * caret, title, clipboard and files on disk. Dialogs are opened with clickLater and answered by
 * their exact message text, so any change in the program's wording breaks the matching answer.
 * Several tests end by answering NOT_SAVED with No after New. Quitting with Yes is checked in a
 * JVM of its own.
 */
package my.first.project;

import static my.first.project.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class JNotepadTest {

	/**
	 * The question asked before modified text is dropped; answer matches it character for
	 * character.
	 */
	private static final String NOT_SAVED = "File was not saved. Are you sure?";

	@TempDir
	Path folder;

	private JNotepad frame;
	private UndoableTextArea editor;

	@BeforeEach
	public void start() throws Exception {
		onEdt(() -> JNotepad.main(new String[0]));
		frame = find(JNotepad.class, f -> true);
		editor = find(UndoableTextArea.class, e -> true);
	}

	@AfterEach
	public void close() throws Exception {
		closeAllWindows();
	}

	private static JMenuItem item(String text) throws Exception {
		return button(JMenuItem.class, text);
	}

	/**
	 * Reads the system clipboard as a string, so the JVM needs access to a clipboard.
	 */
	private static String clipboardText() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	public void newAsksFirstWhenTheTextWasModified() throws Exception {
		onEdt(() -> editor.setText("abc"));
		// The typed x lands after "abc", giving "abcx"; answering No to New must keep that text
		// and Yes must clear it.
		type(editor, 'x');
		clickLater(item("New"));
		answer(NOT_SAVED, "No");
		waitUntil(() -> editor.getText().equals("abcx"));
		clickLater(item("New"));
		answer(NOT_SAVED, "Yes");
		waitUntil(() -> editor.getText().isEmpty());
	}

	@Test
	public void openFillsTheEditorAndSaveWritesIt() throws Exception {
		File file = Files.writeString(folder.resolve("note.txt"), "uno\ndue\n").toFile();
		clickLater(item("Open File..."));
		// The chooser's filter description is checked here.
		assertEquals("TEXT files (*.txt)", choose(file).getFileFilter().getDescription());
		// After loading, the title must carry the file path and Save must be enabled.
		waitUntil(() -> editor.getText().equals("uno\ndue\n") && frame.getTitle().equals("JNotepad - " + file.getPath()));
		assertTrue(item("Save").isEnabled());

		onEdt(() -> editor.append("tre\n"));
		clickLater(item("Save"));
		// Save writes to the opened file without a chooser and confirms with a message naming its
		// path.
		answer("File " + file.getPath() + " saved with success.", "OK");
		assertEquals("uno\ndue\ntre\n", Files.readString(file.toPath()));
	}

	@Test
	public void saveAsAsksBeforeOverwritingAndAFailedWriteKeepsTheTextModified() throws Exception {
		File existing = Files.writeString(folder.resolve("old.txt"), "old").toFile();
		onEdt(() -> editor.setText("new text"));
		clickLater(item("Save As..."));
		choose(existing);
		// Choosing a file that exists makes Save As ask Overwrite? before writing.
		answer("Overwrite?", "Yes");
		answer("File " + existing.getPath() + " saved with success.", "OK");
		waitUntil(() -> frame.getTitle().equals("JNotepad - " + existing.getPath()));
		assertEquals("new text", Files.readString(existing.toPath()));

		onEdt(() -> editor.append(" and more"));
		clickLater(item("Save As..."));
		// On Linux, writes to /dev/full fail with "No space left on device". The program's error
		// message is that exception text followed by a newline.
		choose(new File("/dev/full"));
		answer("Overwrite?", "Yes");
		answer("Exception: java.io.IOException: No space left on device\n", "OK");
		// Save fails with the same error, so the failed Save As has left /dev/full as the file
		// that Save writes to.
		clickLater(item("Save"));
		answer("Exception: java.io.IOException: No space left on device\n", "OK");
		// New still asks NOT_SAVED, so the failed writes left the text marked modified. The last
		// check makes sure that no dialog is left open.
		clickLater(item("New"));
		answer(NOT_SAVED, "No");
		onEdt(() -> assertFalse(Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w != frame), "a dialog is still open"));
	}

	@Test
	public void printMakesAPdfOnTheDefaultPrinter() throws Exception {
		// Assumes the default printer writes PDFs into a PDF folder in the user's home; the names
		// already there are recorded first.
		File pdfFolder = new File(System.getProperty("user.home"), "PDF");
		List<String> before = Arrays.asList(pdfFolder.exists() ? pdfFolder.list() : new String[0]);
		onEdt(() -> editor.setText("Printed by JNotepad"));
		clickLater(item("Print"));
		// This Print button belongs to the print dialog that the menu item opened.
		onEdt(button(JButton.class, "Print")::doClick);
		// Polls every 100 ms, up to 600 times (60 s), until a file name that was not in before
		// appears.
		for (int i = 0; i < 600 && before.containsAll(Arrays.asList(pdfFolder.exists() ? pdfFolder.list() : new String[0])); i++) {
			Thread.sleep(100);
		}
		assertFalse(before.containsAll(Arrays.asList(pdfFolder.list())), "no new PDF in " + pdfFolder);
	}

	@Test
	public void quitAndClosingAskFirstWhenTheTextWasModified() throws Exception {
		type(editor, 'x');
		clickLater(item("Quit"));
		answer(NOT_SAVED, "No");
		// The close request is posted with invokeLater because the NOT_SAVED dialog it raises is
		// modal.
		SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		answer(NOT_SAVED, "No");
		waitUntil(() -> frame.isShowing());
	}

	@Test
	public void quitYesEndsTheProgram() throws Exception {
		assertEquals(0, exitCodeOf(JNotepadTest.class));
	}

	/** The program of quitYesEndsTheProgram, in a JVM of its own: a key typed, File > Quit, then Yes. */
	public static void main(String[] args) throws Exception {
		JNotepad.main(args);
		// The typed key gives Quit unsaved text to ask about.
		type(find(UndoableTextArea.class, e -> true), 'x');
		clickLater(item("Quit"));
		answer(NOT_SAVED, "Yes");
		Thread.sleep(10000);
		System.exit(1);
	}

	@Test
	public void windowMenuMaximisesAndShowsTheStatusBar() throws Exception {
		onEdt(item("Full screen")::doClick);
		// Full screen must set both the horizontal and vertical maximized bits.
		waitUntil(() -> (frame.getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH);

		StatusBar statusBar = find(StatusBar.class, s -> true);
		assertFalse(statusBar.isVisible());
		onEdt(item("Show Status Bar")::doClick);
		assertTrue(statusBar.isVisible());
		onEdt(() -> {
			editor.setText("ab\ncd");
			editor.setCaretPosition(4);
		});
		assertEquals("Line: 2, Column: 1 - Position: 4     (modified:true)", find(JLabel.class, l -> l.getParent() == statusBar).getText());
	}

	@Test
	public void wordWrapFollowsItsTick() throws Exception {
		onEdt(item("Word Wrap...")::doClick);
		// Word Wrap turns line wrap and word-boundary wrapping on and off together.
		assertTrue(editor.getLineWrap() && editor.getWrapStyleWord());
		onEdt(item("Word Wrap...")::doClick);
		assertFalse(editor.getLineWrap() || editor.getWrapStyleWord());
	}

	@Test
	public void searchF3AndReplaceFindTheNextMatch() throws Exception {
		// Search is disabled before any text is set.
		assertFalse(item("Search...").isEnabled());
		onEdt(() -> {
			editor.setText("one two one two");
			editor.setCaretPosition(0);
		});
		clickLater(item("Search..."));
		answer("Text:", "OK", "two");
		// With the caret at 0, the first "two" spans 4 to 6, so the caret ends after it at 7. F3
		// repeats the search from there and stops at 15, the end of the second match.
		waitUntil(() -> editor.getCaretPosition() == 7);
		onEdt(() -> editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(15, editor.getCaretPosition());
		clickLater(item("Search..."));
		answer("Text:", "OK", "two");
		// A further search from 15 finds nothing, and the program says so.
		answer("No others matches was found.", "OK");

		onEdt(() -> editor.setCaretPosition(2));
		clickLater(item("Replace"));
		answer("Text to find:", "OK", "one");
		answer("Replace with:", "OK", "1");
		// With the caret at 2, inside the first "one", the search skips that word and replaces the
		// "one" at 8. The caret ends at 9, right after "1".
		waitUntil(() -> editor.getText().equals("one two 1 two") && editor.getCaretPosition() == 9);
		clickLater(item("New"));
		answer(NOT_SAVED, "No");
	}

	@Test
	public void editMenuCopiesCutsAndPastesThroughTheClipboard() throws Exception {
		// Copy and Cut stay disabled until something is selected.
		assertFalse(item("Copy").isEnabled() || item("Cut").isEnabled());
		onEdt(() -> {
			editor.setText("hello world");
			editor.select(0, 5);
		});
		assertTrue(item("Copy").isEnabled() && item("Cut").isEnabled());
		onEdt(item("Copy")::doClick);
		assertEquals("hello", clipboardText());
		onEdt(() -> editor.select(5, 11));
		onEdt(item("Cut")::doClick);
		assertEquals(" world", clipboardText());
		onEdt(() -> editor.setCaretPosition(0));
		onEdt(item("Paste")::doClick);
		// Paste at offset 0 puts " world" before the "hello" left by the cut.
		assertEquals(" worldhello", editor.getText());
		clickLater(item("New"));
		answer(NOT_SAVED, "No");
	}

	@Test
	public void undoAndRedoStepThroughTheEdits() throws Exception {
		onEdt(() -> {
			// Two inserts make two undo steps. The third Undo and the third Redo run past the ends
			// and must leave the text as it is.
			editor.insert("one", 0);
			editor.insert(" two", 3);
		});
		onEdt(item("Undo")::doClick);
		assertEquals("one", editor.getText());
		onEdt(item("Undo")::doClick);
		onEdt(item("Undo")::doClick);
		assertEquals("", editor.getText());
		onEdt(item("Redo")::doClick);
		onEdt(item("Redo")::doClick);
		onEdt(item("Redo")::doClick);
		assertEquals("one two", editor.getText());
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		clickLater(item("About..."));
		answer("JNotepad, a simple Java Notepad\n\nVersion 0.06\nBuildId 20161206\nDeveloped by Luca Ferri", "OK");
	}

	@Test
	public void fontAppliesTheChoiceOnOkOnly() throws Exception {
		clickLater(item("Font"));
		// The style list is told apart by its four entries, and the family list by having more.
		JList<?> families = find(JList.class, l -> l.getModel().getSize() > 4);
		JList<?> styles = find(JList.class, l -> l.getModel().getSize() == 4);
		JSpinner size = find(JSpinner.class, s -> true);
		JButton ok = button(JButton.class, "OK");
		onEdt(() -> {
			families.setSelectedValue("Serif", true);
			styles.setSelectedValue("Bold", true);
			size.setValue(20);
			ok.doClick();
		});
		Font chosen = new Font("Serif", Font.BOLD, 20);
		// OK must apply Serif, Bold, size 20 to the editor.
		waitUntil(() -> editor.getFont().equals(chosen));

		clickLater(item("Font"));
		FontChooserDialog dialog = find(FontChooserDialog.class, d -> true);
		JList<?> otherStyles = find(JList.class, l -> l.getModel().getSize() == 4);
		JButton cancel = button(JButton.class, "Cancel");
		onEdt(() -> {
			otherStyles.setSelectedValue("Italic", true);
			cancel.doClick();
		});
		// Cancel closes the dialog, and the Italic choice must not reach the editor.
		waitUntil(() -> !dialog.isShowing());
		onEdt(() -> assertEquals(chosen, editor.getFont()));
	}

	@Test
	public void rightClickMenuCopiesCutsPastesAndClears() throws Exception {
		onEdt(() -> {
			editor.setText("hello world");
			editor.select(0, 5);
			// A button-3 press with the popup-trigger flag set opens the clipboard popup over the
			// editor.
			editor.dispatchEvent(new MouseEvent(editor, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 10, 10, 1, true, MouseEvent.BUTTON3));
		});
		ClipboardPopupMenu popup = find(ClipboardPopupMenu.class, p -> p.isShowing());
		assertEquals(4, popup.getComponentCount());
		JMenuItem copy = (JMenuItem) popup.getComponent(0), cut = (JMenuItem) popup.getComponent(1);
		JMenuItem paste = (JMenuItem) popup.getComponent(2), clear = (JMenuItem) popup.getComponent(3);
		assertEquals("Copy Cut Paste Clear", copy.getText() + " " + cut.getText() + " " + paste.getText() + " " + clear.getText());

		onEdt(copy::doClick);
		assertEquals("hello", clipboardText());
		onEdt(() -> {
			editor.select(6, 11);
			// Clear deletes the selection without touching the clipboard, which still holds
			// "hello".
			clear.doClick();
		});
		assertEquals("hello ", editor.getText());
		assertEquals("hello", clipboardText());
		onEdt(() -> {
			editor.select(0, 6);
			cut.doClick();
		});
		assertEquals("", editor.getText());
		assertEquals("hello ", clipboardText());
		onEdt(() -> {
			editor.setText("<>");
			editor.select(1, 2);
			// Paste replaces the selected ">" with the clipboard text.
			paste.doClick();
		});
		assertEquals("<hello ", editor.getText());
	}

}
