/*
 * Builds a popup menu for a text component whose items run the component's copy, cut and paste, or
 * delete its selection. installForComponent creates the menu and adds a mouse listener that shows
 * it at the click point when the event is the platform's popup trigger. The menu starts empty: the
 * add methods append items in the order they are called. All items share one action listener,
 * which tells them apart by event source.
 */
package my.first.project;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * The right-click menu of a text component: copy, cut, paste and clear through the system clipboard.
 */
public class ClipboardPopupMenu extends JPopupMenu {

	private static final long serialVersionUID = 1L;
	
	private JTextComponent textComponent;
	private JMenuItem copyItem, cutItem, pasteItem, clearItem;
	
	/**
	 * Each item is matched by comparing the event source with its stored field; a field whose add
	 * method was never called stays null and so never matches.
	 */
	private ActionListener itemListener = new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			
			if (e.getSource() == copyItem) {
				textComponent.copy();
			}
			
			if (e.getSource() == cutItem) {
				textComponent.cut();
			}
			
			if (e.getSource() == pasteItem) {
				textComponent.paste();
			}
			
			// Clear cancella la selezione senza toccare la clipboard
			if (e.getSource() == clearItem) {
				textComponent.replaceSelection("");
			}
		}
	};
	
	private ClipboardPopupMenu(JTextComponent textComponent) {
		this.textComponent = textComponent;
	}
	
	public static ClipboardPopupMenu installForComponent(JTextComponent textComponent) {
		
		final ClipboardPopupMenu popupMenu = new ClipboardPopupMenu(textComponent);
		
		textComponent.addMouseListener(new MouseAdapter() {
			
			// Il popup trigger arriva alla pressione o al rilascio, a seconda della piattaforma
			@Override
			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}
			
			@Override
			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}
			
			private void showPopup(MouseEvent e) {
				if (e.isPopupTrigger()) {
					popupMenu.show(e.getComponent(), e.getX(), e.getY());
				}
			}
			
		});
		
		return popupMenu;
	}
	
	public void addCopyFunction(String label) {
		copyItem = addFunction(label);
	}
	
	public void addCutFunction(String label) {
		cutItem = addFunction(label);
	}
	
	public void addPasteFunction(String label) {
		pasteItem = addFunction(label);
	}
	
	public void addClearFunction(String label) {
		clearItem = addFunction(label);
	}
	
	/**
	 * Every item gets the shared listener and goes at the end of the menu, so the menu order
	 * follows the order of the add calls.
	 */
	private JMenuItem addFunction(String label) {
		JMenuItem item = new JMenuItem(label);
		item.addActionListener(itemListener);
		add(item);
		return item;
	}
	
}
