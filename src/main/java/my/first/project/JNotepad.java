/*
 * A Swing text editor window that opens, edits, saves, prints, searches and replaces plain text.
 * The frame listens to its own menu items, tray items and key presses, and actionPerformed
 * dispatches each event by comparing its source with the stored menu item fields. The handlers
 * share three pieces of state. fileName is empty until a file is opened or saved, modifiedFile is
 * set by typing and by document changes, and tofind holds the last search text that F3 repeats.
 * The constructor builds the menu, tray and text area, and the caret listener keeps the Save and
 * editing items enabled only while the text area holds text.
 */
package my.first.project;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.TransferHandler;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

/**
 * A simple Text Editor for Windows, Linux/Unix, MacOS developed in Java.
 * 
 * Implements:
 *     KeyListener, MouseListener, ActionListener
 *     
 * KeyListener : to listening keyboard, marks the file as modified and handles F3 (find next).
 * 
 * MouseListener : to listening mouse buttons
 * 
 * ActionListener : to listening actions on menu items.
 */
public class JNotepad extends JFrame implements KeyListener, MouseListener, ActionListener {

	/**
	 * Version ID
	 */
	private static final long serialVersionUID = 1L;
	
	/* Parte del MenuBar */
	private JMenuBar barraDeiMenu;
	
	/**
	 * Built in createMenu: menu1 is File, menu2 Window, menu3 Format, menu4 the "?" menu and menu5
	 * Edit.
	 */
	private JMenu menu1, menu2, menu3, menu4, menu5;	
	private PopupMenu trayPopupMenu;
	/**
	 * Roles set in createMenu: 14 New, 1 Open, 2 Save, 3 Save As, 4 Quit, 5 Full screen, 6 About,
	 * 7 Word Wrap checkbox, 8 Status Bar checkbox, 9 Copy, 10 Cut, 11 Paste, 12 Search, 13
	 * Replace, 15 Undo, 16 Redo, 17 Print, 18 Font.
	 */
	private JMenuItem menuItem1, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem8, menuItem9, menuItem10, menuItem11, menuItem12, menuItem13, menuItem14, menuItem15, menuItem16, menuItem17, menuItem18;
	/**
	 * Tray popup entries: 1 prints, 2 shows About, 3 exits. They reach the tray only when the
	 * Windows check in the constructor passes.
	 */
	private MenuItem trayMenuItem1, trayMenuItem2, trayMenuItem3;
	
	/* Strutture Dati Utilizzate */
	private JPanel pannello;
	private JScrollPane scroll1;
	private UndoableTextArea textEditor;
	private JFileChooser fileChooser;
	
	/**
	 * Starts hidden and is shown or hidden by the Show Status Bar checkbox.
	 */
	private StatusBar statusBar;
	
	/**
	 * Half the screen width and height, computed in the constructor; they size the frame and
	 * position the font dialog.
	 */
	public int larghezzaFrame;
	public int altezzaFrame;
	public String notepadTitle = "JNotepad";
	public String appVersion = "JNotepad, a simple Java Notepad\n\nVersion " + "0.06" +"\nBuildId 20161206" + "\nDeveloped by Luca Ferri";
	/**
	 * Empty means the text has no file yet, so Save falls back to Save As.
	 */
	public String fileName = "";
	public Dimension dimensioniSchermo;
	
	/**
	 * Set by keyTyped and by the document listener on every insert or removal. Cleared by New,
	 * Open and a successful save, and checked before New, Open and exit discard text.
	 */
	public boolean modifiedFile = false;
	
	public Clipboard clipboard;
	
    /**
     * The last text entered in Find. It is null after the Find dialog is cancelled, which stops F3
     * from searching.
     */
    public String tofind = "";
	
	@Override
	public void keyTyped(KeyEvent e) {
		
		// Save is disabled after a successful save, so typing re-enables it when the text already
		// has a file to write to.
		modifiedFile = true;
		
		if (fileName != "") {
			menuItem2.setEnabled(true);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// F3 searches again from the caret. Placing the caret after each match makes the next
		// press find the following one: with "abcabc", caret 0 and "bc", the first press finds 1
		// and moves the caret to 3, the second finds 4 and moves it to 6, and the third shows the
		// dialog.
		if (e.getKeyCode() == KeyEvent.VK_F3 && tofind != null) //The F3 Key has been pressed.
		{
			
			int resulPos = findString(tofind, textEditor);
	    	
	    	if (resulPos >= 0) {
	    		textEditor.setCaretPosition(resulPos + tofind.length());
	    		
	    	} else {
	    		JOptionPane.showMessageDialog(this, "No others matches found.");
	    	}
			
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {

		// Each branch below tests the source on its own rather than as an else-if chain, but only
		// one source matches a given event.
		int returnVal = 0;
		
		if (e.getSource() == trayMenuItem1) {
			textEditor.printContent();
		}
		
		if (e.getSource() == trayMenuItem2) {
			about();
		}
		
		if (e.getSource() == trayMenuItem3) {
			exitFromNotepad();
		}
		
	    // New
		if (e.getSource() == menuItem14) {
			
			int conferma = 0;
			
			if (modifiedFile) {
				// Answering No leaves text, file name and flag untouched; the status bar update
				// after this still runs either way.
				conferma = JOptionPane.showConfirmDialog(null, "File was not saved. Are you sure?", "Quit...", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
				System.out.println(conferma);
				if (conferma == JOptionPane.YES_OPTION) {
					textEditor.setText(null);
					fileName = "";
					modifiedFile = false;
					setTitle(notepadTitle);
				}
			} else {
				textEditor.setText(null);
				fileName = "";
				modifiedFile = false;
				setTitle(notepadTitle);
			}
 		    
			updateStatusBar(1, 0, 0, modifiedFile);
		}
		
		// Load File...
		if (e.getSource() == menuItem1) {
			
			int conferma = 0;
			
			if (modifiedFile) {
				// Same confirmation as New; only Yes continues to the open dialog.
				conferma = JOptionPane.showConfirmDialog(null, "File was not saved. Are you sure?", "Quit...", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
				if (conferma == JOptionPane.YES_OPTION) {
					returnVal = fileChooser.showOpenDialog(this);
					System.out.println("0 - returnval: " + returnVal);
					if (returnVal == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile().getPath() !="")
				    { 
				  	    fileName = fileChooser.getSelectedFile().getPath();
				  	    
				  	    textEditor.setText(null);
				  	    // Appending the file's lines fires the document listener, which sets
				  	    // modifiedFile, so the flag must be reset after reading, not before.
				  	    txtFileRead(fileName);
				  	    setTitle(notepadTitle + " - " + fileName);
				  	    menuItem2.setEnabled(true);
				  	    modifiedFile = false;
				  	    updateStatusBar(1, 0, 0, modifiedFile);
				  	    
				    }
				}
			} else {
				returnVal = fileChooser.showOpenDialog(this);  
				System.out.println("0 - returnval: " + returnVal);
				if (returnVal == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile().getPath() !="")
			    { 
			  	    fileName = fileChooser.getSelectedFile().getPath();
			  	    
			  	    textEditor.setText(null);
			  	    txtFileRead(fileName);
			  	    setTitle(notepadTitle + " - " + fileName);
			  	    menuItem2.setEnabled(true);
			  	    modifiedFile = false;
			  	    updateStatusBar(1, 0, 0, modifiedFile);
			  	    
			    }
			}
	  	    
		}
		
		// Save
		if (e.getSource() == menuItem2) {
			// A text with no file name yet has to ask for a path, so Save becomes Save As.
			if (fileName != "") {
				save();
			} else {
				saveAs();
			}
			
	    }
		
		// Save As...
		if (e.getSource() == menuItem3) {
			
			saveAs();
		
	    }
		
		// Exit
		if (e.getSource() == menuItem4) {
			exitFromNotepad();
	    }
		
	    // Full Screen
		if (e.getSource() == menuItem5) {
	  	    int fullscreen = Frame.MAXIMIZED_VERT | Frame.MAXIMIZED_HORIZ;
	  	    // OR-ing both maximized bits into the current state keeps any other bits already set.
	  	    setExtendedState(this.getExtendedState() | fullscreen);
	    }
		
		// About...
		if (e.getSource() == menuItem6) {
			
			about();
	    }
		
		// Transfer Handler
		TransferHandler handler = textEditor.getTransferHandler();
		// Read once for every action, before the branches, so Paste works with this snapshot of
		// the system clipboard.
		Transferable clipboardContent = clipboard.getContents(this);
		
		// Copy
		if (e.getSource() == menuItem9) {
			handler.exportToClipboard(textEditor, clipboard, TransferHandler.COPY);
		}
		
		// Cut
		if (e.getSource() == menuItem10) {
			// MOVE exports the selection and then removes it from the text area.
			handler.exportToClipboard(textEditor, clipboard, TransferHandler.MOVE);
		}
		
		// Paste
		if (e.getSource() == menuItem11) {
	  	    // Rebuilds the whole text with the clipboard string spliced in at the caret. With
	  	    // "hello", caret 2 and clipboard "XY", the text becomes "heXYllo" and the caret moves
	  	    // to 4. A selection is not replaced; the insert happens at the caret.
	  	    if ((clipboardContent != null) && (clipboardContent.isDataFlavorSupported(DataFlavor.stringFlavor))) {
				try {
					
					int oldPos = textEditor.getCaretPosition(); //salviamo il vecchio puntamento alla stringa
					
					textEditor.setText(
							textEditor.getText().substring(0, oldPos) +
							clipboardContent.getTransferData(DataFlavor.stringFlavor) + 
							textEditor.getText().substring(oldPos, textEditor.getText().length()));
					
					textEditor.setCaretPosition(oldPos + clipboardContent.getTransferData(DataFlavor.stringFlavor).toString().length());
					
				} catch (Exception ex) {
										
				}
			}
		}
		
		// Find 
		if (e.getSource() == menuItem12) {
			
	    	// Stored in the field so F3 can repeat the same search later.
	    	tofind = JOptionPane.showInputDialog(null, "Text:", "Find", JOptionPane.PLAIN_MESSAGE);
	  	    System.out.println("messaggio: " + tofind);
	  	    if (tofind != null) {

	  	    	int resulPos = findString(tofind, textEditor);
	  	    	
	  	    	if (resulPos >= 0) {
	  	    		textEditor.setCaretPosition(resulPos + tofind.length());
					
				} else {
					JOptionPane.showMessageDialog(this, "No others matches was found.");
					
				}
	  	    
	  	    }

		}
		
		// Replace
		if (e.getSource() == menuItem13) {
			
			// This local variable shadows the field, so a Replace does not change what F3 searches
			// for.
			String tofind = JOptionPane.showInputDialog(null, "Text to find:", "Replace", JOptionPane.PLAIN_MESSAGE);
	  	    String toreplace = JOptionPane.showInputDialog(null, "Replace with:", "Replace", JOptionPane.PLAIN_MESSAGE);
	  	    
	  	    if (tofind != null && toreplace != null) {
	  	    	
	  	    	int resulPos = findString(tofind, textEditor);
	  	    	
	  	    	if (resulPos >= 0) {
	  	    		// Replaces only the first match at or after the caret. With "one two one",
	  	    		// caret 4, find "one" and replace "1", the match is at 8, the text becomes
	  	    		// "one two 1" and the caret moves to 9.
	  	    		textEditor.setText(textEditor.getText().substring(0, resulPos) + toreplace + textEditor.getText().substring(resulPos + tofind.length(), textEditor.getText().length()));
	  	    		textEditor.setCaretPosition(resulPos + toreplace.length());
					
				} else {
					JOptionPane.showMessageDialog(this, "No others matches was found.");
					
				}
	  	    
	  	    }

		}
		
		// Undo
		if (e.getSource() == menuItem15) {
			textEditor.undo();
		}

		// Redo
		if (e.getSource() == menuItem16) {
			textEditor.redo();
		}
		
		// Print
		if (e.getSource() == menuItem17) {
			
			textEditor.printContent();
		}
		
		// Font
		if (e.getSource() == menuItem18) {
			
			font(textEditor);
		}
				
	    
	}
	
	public void save() {
		
		// On a failed write the Save item and modifiedFile stay as they were, so the user can
		// retry.
		if (!txtFileSave(fileName)) {
			return;
		}
	  	menuItem2.setEnabled(false);
	  	modifiedFile = false;
	  	JOptionPane.showMessageDialog(this, "File " + fileName + " saved with success.");
	  	
	}
	
	public void saveAs() {
	
		// The chooser's approveSelection override asks before overwriting an existing file.
		int returnVal = fileChooser.showSaveDialog(this);
				
        if(returnVal == JFileChooser.APPROVE_OPTION) {
	        // fileName takes the chosen path before the write, so it keeps that path even when the
	        // write fails and the title is not updated.
	        fileName = fileChooser.getSelectedFile().getPath();
	  	    
	  	    if (!txtFileSave(fileName)) {
	  	    	return;
	  	    }
	  	    
	  	    JOptionPane.showMessageDialog(this, "File " + fileName + " saved with success.");
	  	    
	  	    setTitle(notepadTitle + " - " + fileName);
	  	    menuItem2.setEnabled(false);
	  	    modifiedFile = false;
	  	    
	    }
	}

	
	/**
	 * Applies whatever getSelectedFont returns once the dialog's setVisible call returns.
	 */
	public void font(UndoableTextArea textEditor) {
		FontChooserDialog fcp = new FontChooserDialog(this, "Choose Font", true, textEditor.getFont());
		fcp.setSize(500, 300);
		
		// Only the sizes are halved, so the dialog's centre lands on the screen's centre. On a
		// 1920x1080 screen larghezzaFrame is 960, and a 500-wide dialog gets x = 960 - 250 = 710.
		fcp.setLocation(larghezzaFrame - (fcp.getSize().width) / 2, altezzaFrame - (fcp.getSize().height) / 2);
		fcp.setVisible(true);
		textEditor.setFont(fcp.getSelectedFont());
				
	}
	
	/**
	 * Reads line by line and appends each line with '\n'. Any line ending in the file becomes
	 * '\n', and the last line always gains a trailing newline. Errors are printed and shown in a
	 * dialog, not rethrown.
	 */
	public void txtFileRead(String nomeFile) {
		
		BufferedReader br = null;
 
		try {
 
			String sCurrentLine; 
 
			br = new BufferedReader(new FileReader(nomeFile));
		
			while ((sCurrentLine = br.readLine()) != null) {
			    textEditor.append(sCurrentLine + '\n');
			}
			
 
		} catch (IOException e) {
			e.printStackTrace();
	        JOptionPane.showMessageDialog(null, "Exception: " + e.toString() + "\n");
	        System.out.println("Exception: " + e.toString() + "\n");
		} finally {
			try {
				if (br != null)
				{
					br.close();
					// Reached only when the reader was opened. It puts the caret back at the start
					// after the appends left it at the end.
					textEditor.setCaretPosition(0);
				}
			} catch (IOException e) {
				e.printStackTrace();
		        JOptionPane.showMessageDialog(null, "Exception: " + e.toString() + "\n");
		        System.out.println("Exception: " + e.toString() + "\n");
			}
		}

	}
	
	/**
	 * Writes the whole text area through a new FileWriter, replacing any existing content. It
	 * returns true only when both the write and the close succeed, and a failed close turns an
	 * earlier success into false.
	 */
	public boolean txtFileSave(String nomeFile) {
		
	    File file = new File(nomeFile);
	    BufferedWriter outFile = null;
	    boolean saved = false;
	    try {
	        outFile = new BufferedWriter(new FileWriter(file));
	        textEditor.write(outFile);
	        saved = true;
	    } catch (IOException ex) {
	        ex.printStackTrace();
	        JOptionPane.showMessageDialog(null, "Exception: " + ex.toString() + "\n");
	        System.out.println("Exception: " + ex.toString() + "\n");
	    } finally {
	        if (outFile != null) {
	            try {
					outFile.close();
				} catch (IOException e) {
					saved = false;
					e.printStackTrace();
			        JOptionPane.showMessageDialog(null, "Exception: " + e.toString() + "\n");
			        System.out.println("Exception: " + e.toString() + "\n");
				}
	        }
	    }
	
	    if (saved) {
	    	System.out.println("File Salvato");
	    }
	    return saved;
	}

	/**
	 * The modified value shown is whatever the caller passes, not read from the field here.
	 */
	public void updateStatusBar(int linenumber, int columnnumber, int colpos, boolean modified) {
		statusBar.setMessage("Line: " + linenumber + ", Column: " + columnnumber + " - Position: " + colpos + "     (modified:" + modified + ")");
	}
	
	/**
	 * Without the Yes answer nothing happens, and because the frame's close operation does
	 * nothing, the window stays open.
	 */
	public void exitFromNotepad() {
		
		int conferma = 0;
		
		if (modifiedFile) {
			conferma = JOptionPane.showConfirmDialog(null, "File was not saved. Are you sure?", "Quit...", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
			System.out.println(conferma);
			if (conferma == JOptionPane.YES_OPTION) {
				dispose();
				System.exit(0);
			}
		} else {
			dispose();
			System.exit(0);
		}
	}
	
	public void about() {
		JOptionPane.showMessageDialog(this, appVersion);
	}
	
	/**
	 * Searches only from the caret to the end of the text and returns the absolute offset of the
	 * match, or -1. With "abcabc", caret 2 and "bc", the substring "cabc" gives 2, so the result
	 * is 4.
	 */
	public int findString(String messaggio, JTextComponent textComponent) {
		
		//-1 codice errore, ricerca non fruttuosa
		
		int curpos = textComponent.getCaretPosition(); //salviamo il vecchio puntamento alla stringa
		int instr = textComponent.getText().substring(curpos, textComponent.getText().length()).indexOf(messaggio);
 	    
		
 	    if (instr >= 0) {
 			instr += curpos;   // aggiungiamo la posizione della substringa alla posizione di partenza.
 			return instr;
 		} else {
 			return instr;
 		}
 	    
	}
	
	/**
	 * Same search as findString, but it returns the offset just past the match. With "abcabc",
	 * caret 2 and "bc" it returns 2 + 2 + 2 = 6, and it still returns -1 when nothing is found.
	 */
	public int replaceString(String messaggio, JTextComponent textComponent) {
		
		//-1 codice errore, ricerca non fruttuosa
		
		int curpos = textComponent.getCaretPosition(); //salviamo il vecchio puntamento alla stringa
		int instr = textComponent.getText().substring(curpos, textComponent.getText().length()).indexOf(messaggio);
		
 	    if (instr >= 0) {
 			instr = instr + curpos + messaggio.length();   // aggiungiamo la posizione della substringa alla posizione di partenza e aggiungiamo la grandezza della parola da cercare.
 			return instr;
 		} else {
 			return instr;
 		}
 	    
	}
	
	/**
	 * The item listeners here read textEditor and statusBar only when a checkbox is toggled, after
	 * the constructor has created both, so calling this before they exist is allowed.
	 */
	public void createMenu() {
		
		/* Menu Bar */
		barraDeiMenu = new JMenuBar();
		
		menu1 = new JMenu("File");
		menu2 = new JMenu("Window");
		menu3 = new JMenu("Format");
		menu4 = new JMenu("?");
		menu5 = new JMenu("Edit");
		
		//Add Shortcuts
		menu1.setMnemonic('f'); // -> alt+f
		menu2.setMnemonic('w'); // -> alt+w
		menu3.setMnemonic('o'); // -> alt+o
		menu4.setMnemonic('?'); // -> alt+?
		menu5.setMnemonic('E'); // -> alt+e
		
		menuItem1 = new JMenuItem("Open File...");
		menuItem2 = new JMenuItem("Save");
		menuItem3 = new JMenuItem("Save As...");
		menuItem4 = new JMenuItem("Quit");
		menuItem5 = new JMenuItem("Full screen");
		menuItem6 = new JMenuItem("About...");
	    menuItem7 = new JCheckBoxMenuItem("Word Wrap...");
	    menuItem8 = new JCheckBoxMenuItem("Show Status Bar");
	    menuItem9 = new JMenuItem("Copy");
	    menuItem10 = new JMenuItem("Cut");
	    menuItem11 = new JMenuItem("Paste");
	    menuItem12 = new JMenuItem("Search...");
	    menuItem13 = new JMenuItem("Replace");
	    menuItem14 = new JMenuItem("New");
	    menuItem15 = new JMenuItem("Undo");
	    menuItem16 = new JMenuItem("Redo");
	    menuItem17 = new JMenuItem("Print");
	    menuItem18 = new JMenuItem("Font");
		
	    menuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.CTRL_MASK));
		// Open is Ctrl+F12 and Save is Shift+F12. Replace uses Ctrl+S, not Save.
		menuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.SHIFT_MASK));
		menuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK));
		menuItem12.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
		
		menuItem9.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
		menuItem11.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
		menuItem13.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		menuItem10.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
		
		menuItem14.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
		menuItem15.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));
		menuItem16.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK));
		menuItem17.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
		
		menuItem1.setMnemonic('a');
		
		//Per la copia quando non è stato selezionato niente si devono disabilitare alcune voci di menu.
		menuItem2.setEnabled(false);
		menuItem9.setEnabled(false);
		menuItem10.setEnabled(false);
		menuItem12.setEnabled(false);
		menuItem13.setEnabled(false);
		
		menuItem7.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				System.out.println("menuItem7 Checked? " + menuItem7.isSelected());
				if (menuItem7.isSelected()) {
					
					// Line wrap alone would break in the middle of words; word-style wrap moves
					// whole words to the next line.
					textEditor.setLineWrap(true);
				    textEditor.setWrapStyleWord(true);
				} else
				{
					textEditor.setLineWrap(false);
				    textEditor.setWrapStyleWord(false);
				}
			}
			
			
			
		});
		
menuItem8.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				
				System.out.println("menuItem8 Checked? " + menuItem8.isSelected());
				if (menuItem8.isSelected()) {
					
					statusBar.setVisible(true);
				    
				} else
				{
					statusBar.setVisible(false);

				}
			}
			
			
			
		});
		
		menuItem1.addActionListener(this);
		menuItem2.addActionListener(this);
		menuItem3.addActionListener(this);
		menuItem4.addActionListener(this);
		menuItem5.addActionListener(this);
		menuItem6.addActionListener(this);
		// Items 7 and 8 have no branch in actionPerformed; their effect comes only from the item
		// listeners above.
		menuItem7.addActionListener(this);
		menuItem8.addActionListener(this);
		
		menuItem9.addActionListener(this);
		menuItem10.addActionListener(this);
		menuItem11.addActionListener(this);
		menuItem12.addActionListener(this);
		menuItem13.addActionListener(this);
		
		menuItem14.addActionListener(this);
		menuItem15.addActionListener(this);
		menuItem16.addActionListener(this);
		menuItem17.addActionListener(this);
		menuItem18.addActionListener(this);
		
		menu1.add(menuItem14);
		menu1.add(menuItem1);
		menu1.add(menuItem2);
		menu1.add(menuItem3);
		menu1.add(menuItem17);
		menu1.addSeparator();
		menu1.add(menuItem4);
		
		menu2.add(menuItem5);
		menu2.add(menuItem8);
		
		menu3.add(menuItem7);
		menu3.add(menuItem18);
		
		menu4.add(menuItem6);
		
		menu5.add(menuItem12);
		menu5.add(menuItem13);
		menu5.addSeparator();
		menu5.add(menuItem9);
		menu5.add(menuItem10);
		menu5.add(menuItem11);
		menu5.addSeparator();
		menu5.add(menuItem15);
		menu5.add(menuItem16);
		
		// The menu bar order is File, Edit, Window, Format, "?", which differs from the order the
		// fields were created in.
		barraDeiMenu.add(menu1);
		barraDeiMenu.add(menu5);
		barraDeiMenu.add(menu2);
		barraDeiMenu.add(menu3);
		barraDeiMenu.add(menu4);
		
		setJMenuBar(barraDeiMenu);
	    /* Fine Menu Bar */		
		
	}
	
	public JNotepad() {
		
		super();
		setTitle(notepadTitle);
		// Closing the window then goes only through exitFromNotepad, which asks before losing
		// unsaved text.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE); //Questo è per poter lavorare con il metodo WindowClosing
		
		addWindowListener(new WindowAdapter() {	
		         
			  // Il Listener sull'evento di chiusura della finestra
			  
		      public void windowClosing(WindowEvent event)
		      {
		    	  
		    	  exitFromNotepad(); 
		      }

		});

		Toolkit mioToolkit = Toolkit.getDefaultToolkit();
		
		dimensioniSchermo = mioToolkit.getScreenSize();
	    // Half of each screen dimension. With the location set to a quarter of the screen below,
	    // the frame is centred: on 1920x1080 it is 960x540 at 480,270.
	    larghezzaFrame = (int) (dimensioniSchermo.getWidth() / 2.0);
	    altezzaFrame = (int) (dimensioniSchermo.getHeight() / 2.0);
	    System.out.println("Dimensione Schermo (X): " + dimensioniSchermo.getWidth());
	    System.out.println("Dimensione Schermo (Y): " + dimensioniSchermo.getHeight());
	    
	    setSize(larghezzaFrame, altezzaFrame);
	    
	    /* Set the icon to the frame */
	    URL iconUrl = getClass().getResource("/JNotepad.png");
	    Image someimgicon = mioToolkit.getImage(iconUrl);
	    setIconImage(someimgicon);
	    
	    // System Tray //
	    trayPopupMenu = new PopupMenu();
		trayMenuItem1 = new MenuItem("Print");
	    trayMenuItem2 = new MenuItem("About");
	    trayMenuItem3 = new MenuItem("Exit");
	    
	    trayMenuItem1.addActionListener(this);
	    trayMenuItem2.addActionListener(this);
	    trayMenuItem3.addActionListener(this);
	    
	    trayPopupMenu.add(trayMenuItem1);
	    trayPopupMenu.add(trayMenuItem2);
	    trayPopupMenu.add(trayMenuItem3);
	    
	    
	    // The tray icon and its popup are added only when OSValidator.isWindows() is true. If
	    // adding to the tray fails, the stack trace is printed and the editor starts anyway.
	    if (OSValidator.isWindows()) {
			
			//Add the tray icon on Windows only.
			SystemTray systemTray = SystemTray.getSystemTray();
			TrayIcon trayIcon = new TrayIcon(someimgicon, "JNotepad Tray Icon", trayPopupMenu);
			trayIcon.setImageAutoSize(true);
			try {
				systemTray.add(trayIcon);
			} catch (AWTException awtException) {
				awtException.printStackTrace();
			}
			
		}
	    // Fine System Tray //
	    
	    createMenu();
	    
	    // System clipboard used by copy, cut and paste
	    clipboard = mioToolkit.getSystemClipboard();
	    
		setLocation((int) dimensioniSchermo.getWidth()/4, (int) dimensioniSchermo.getHeight()/4 );
		
		// Key events go to the focused component. The registration on the text area further down
		// is the one that sees typing; this one covers the frame itself.
		this.addKeyListener(this);
		
	    pannello = new JPanel();
	    pannello.setLayout(new BorderLayout()); // Settaggio manager del layout al pannello
	    
	    /* Dichiaro un oggetto di tipo ContentPane */
	    Container contentPane = this.getContentPane();
	    contentPane.setLayout(new BorderLayout());
	    contentPane.add(pannello, BorderLayout.CENTER);
	    
	    /* Status Bar */
		statusBar = new StatusBar();
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		statusBar.setVisible(false);
		
		/* Fine Status Bar */
		    	    
		/* Attributi textEditor */
		textEditor = new UndoableTextArea("");
		textEditor.addKeyListener(this);
		textEditor.setFont(new Font("Lucida Console", Font.PLAIN, 14));
		
		textEditor.createUndoMananger();
		
		// Ogni modifica al testo (tastiera, menu Edit, menu del tasto destro, Replace, Undo) marca il file come modificato.
		textEditor.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void insertUpdate(DocumentEvent e) {
				modifiedFile = true;
			}
			
			@Override
			public void removeUpdate(DocumentEvent e) {
				modifiedFile = true;
			}
			
			@Override
			public void changedUpdate(DocumentEvent e) {
			}
			
		});
		
		updateStatusBar(1, 0, 0, false);
 	    
 	    textEditor.addCaretListener(new CaretListener() {
            
            @Override
             public void caretUpdate(CaretEvent e) {
                JTextArea editArea = (JTextArea)e.getSource();
                 
                //Default variable values
                int linenum = 1;
                int columnnum = 1;
                int caretpos = 0;
                 
                //Find current caret position and line number
                try{
                    caretpos = editArea.getCaretPosition();
                    linenum = editArea.getLineOfOffset(caretpos);
                     
                    columnnum = caretpos - editArea.getLineStartOffset(linenum);
                    //If you want the line number to start with 1, add one.
                    linenum += 1;
                }catch(Exception ex){}
                 
                updateStatusBar(linenum, columnnum, caretpos, modifiedFile);
                
                // Verifichiamo se la textArea ha del testo
                
                if (!editArea.getText().isEmpty()) {
                		if (fileName != "") {
                			menuItem2.setEnabled(true);
                		}
                		menuItem9.setEnabled(true);
                		menuItem10.setEnabled(true);
                		menuItem12.setEnabled(true);
             			menuItem13.setEnabled(true);
             			
                } else {
             			menuItem2.setEnabled(false);
             			menuItem9.setEnabled(false);
                		menuItem10.setEnabled(false);
                		menuItem12.setEnabled(false);
             			menuItem13.setEnabled(false);
                }
                 
            }
             
        });
 	    
 	    // CLIPBOARD
 	   ClipboardPopupMenu clipBoard = ClipboardPopupMenu.installForComponent(textEditor);
 	   clipBoard.addCopyFunction("Copy");
 	   clipBoard.addCutFunction("Cut");
 	   clipBoard.addPasteFunction("Paste");
 	   clipBoard.addClearFunction("Clear");
 	    
	    
		pannello.add(textEditor, BorderLayout.CENTER);
		pannello.add(textEditor);
		
		// Aggiungiamo una JScrollPane per i problem dello scrollaggio.
		
		scroll1 = new JScrollPane(textEditor);
		scroll1.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scroll1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Added without a constraint, which BorderLayout treats as CENTER, so the scroll pane
		// fills the panel.
		pannello.add(scroll1);
		
		fileChooser = new JFileChooser() {

	        @Override
	        public void approveSelection() {

	            File f = getSelectedFile(); 

	            // Applies only to save dialogs on a file that already exists; open dialogs and new
	            // names are approved directly.
	            if (f.exists() && getDialogType() == SAVE_DIALOG) {

	                int result = JOptionPane.showConfirmDialog(this,
	                        "Overwrite?", "File Exists", JOptionPane.YES_NO_CANCEL_OPTION);

	                switch (result) {
	                case JOptionPane.YES_OPTION:
	                    super.approveSelection();
	                    return;
	                // No and closing the confirmation keep the chooser open so another name can be
	                // picked. Cancel dismisses the chooser as if it had been cancelled.
	                case JOptionPane.NO_OPTION:
	                    return;
	                case JOptionPane.CANCEL_OPTION:
	                    cancelSelection();
	                    return;
	                case JOptionPane.CLOSED_OPTION:
	                    return;
	                }
	            }

	            super.approveSelection();
	        }
	    };
		
		// Set as the chooser's active filter; the user can still switch filters in the dialog.
		FileFilter filter1 = new ExtensionFileFilter("TEXT files (*.txt)", new String[] {"txt"});
		fileChooser.setFileFilter(filter1);
		
		
	    
	}
	
	public static void main (String[] args) {
		
		try {
            // The system look and feel is set before the frame is built so its components use it.
            // Any failure is ignored and the default look is kept.
            String cn = UIManager.getSystemLookAndFeelClassName();
            UIManager.setLookAndFeel(cn);
	    }
	    catch (Exception e) {}		
		
		JNotepad pjf = new JNotepad();
		pjf.setVisible(true);
	}

	
	
}
