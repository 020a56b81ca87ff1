/*
 * Adds undo and redo through an UndoManager, plus printing, to a text area. createUndoMananger
 * must run before undo or redo, because until then the manager is null.
 */
package my.first.project;

import java.awt.print.PrinterException;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.undo.UndoManager;

/**
 * The JNotepad editor: a JTextArea that can undo and redo its edits and print its text.
 */
public class UndoableTextArea extends JTextArea {

	private static final long serialVersionUID = 1L;
	
	private UndoManager undoManager;
	
	public UndoableTextArea(String text) {
		super(text);
	}
	
	public void createUndoMananger() {
		undoManager = new UndoManager();
		// The manager listens to the document held at this moment; edits made before this call
		// cannot be undone.
		getDocument().addUndoableEditListener(undoManager);
	}
	
	public void undo() {
		if (undoManager.canUndo()) {
			undoManager.undo();
		}
	}
	
	public void redo() {
		if (undoManager.canRedo()) {
			undoManager.redo();
		}
	}
	
	public void printContent() {
		try {
			print();
		} catch (PrinterException e) {
			e.printStackTrace();
	        // A failed print is shown in a dialog with no parent and also written to standard
	        // output.
	        JOptionPane.showMessageDialog(null, "Exception: " + e.toString() + "\n");
	        System.out.println("Exception: " + e.toString() + "\n");
		}
	}

}
