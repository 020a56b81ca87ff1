package my.first.project;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;

/**
 * Main demo window that wires itself as key, mouse and action listener for its own components. The
 * menu bar holds three menus, and the content pane has five bordered panels in a BorderLayout. One
 * JFileChooser is reused for every open dialog.
 */
public class JFrameTutorial extends JFrame implements KeyListener, MouseListener, ActionListener {

	// Oggetti per la Barra dei Menu:
	private JMenuBar 		 barraDeiMenu;
	private JMenu 			 menu1; 			// File
	private JMenu 			 menu2;				// Finestra		
	private JMenu 			 menu3; 			// Aiuto
	private JMenuItem 		 menuItem1; 		// File -> Apri File...
	private JMenuItem 		 menuItem2; 		// File -> Esci
	private JMenuItem 		 menuItem3;			// Finestra -> Schermo Intero
	private JMenuItem 		 menuItem4; 		// Aiuto -> ?
	private JMenuItem 		 menuItem5; 		// CheckBox
	private JMenuItem 		 menuItem6; 		// RadioButton 1
	private JMenuItem 		 menuItem7; 		// RadioButton 2
	private JMenuItem 		 menuItem8; 		// RadioButton 3

	// Panels:
	private JPanel pannello1, pannello2, pannello3, pannello4, pannello5;
	// Borders:
	private Border bordo1, bordo2, bordo3, bordo4, bordo5;
	// Scrolls (usati per ingabbiare l'oggetto di riferimento):
	private JScrollPane scroll1, scroll2;
	// Labels:
	private JLabel label1;
	// Buttons:
	private JButton button1, button2;
	// TextField:
	private JTextField textField1;
	// TextArea:
	private JTextArea textArea1;
	// Trees:
	private JTree tree1;
	// ProgressBars:
	private JProgressBar progressBar1;
	// FileChooser:
	private JFileChooser fileChooser1;

	/**
	 * Half the screen size, set once in the constructor. For a 1920x1080 screen these are 960 and
	 * 540.
	 */
	public int larghezzaFrame;
	public int altezzaFrame;
	
	
	// Metodi trovati direttamente nella sua relativa interfaccia,
	// quindi, da sovrascrivere sui casi effettivi...
	// ...KeyListener, MouseListener..
	@Override
	public void keyTyped(KeyEvent e) {
		System.out.println("KEYTYPED -> "
				+ "KeyChar : " 	+ e.getKeyChar() 	+ "  "
				+ "KeyCode : " 	+ e.getKeyCode()	+ "\n");

	}

	/**
	 * Only the frame and textArea1 register this listener, so key events come from those two
	 * alone.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		System.out.println("KEYPRESSED -> "
				+ "KeyChar : " 	+ e.getKeyChar()	+ "  "
				+ "KeyCode : " 	+ e.getKeyCode()	+ "\n");
		// Apro il FileChooser con F1 oppure con 'F';
		// il percorso scelto viene accodato nella TextArea
		if(e.getKeyChar()=='F' || e.getKeyCode() == KeyEvent.VK_F1) {
			fileChooser1.showOpenDialog(this);
			this.textArea1.setText(this.textArea1.getText() + "\n\n\n" +this.fileChooser1.getSelectedFile());
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		System.out.println("KEYRELEASED -> "
				+ "KeyChar : " 	+ e.getKeyChar()	+ "  "
				+ "KeyCode : " 	+ e.getKeyCode()	+ "\n");

	}

	@Override
	public void mouseClicked(MouseEvent e) {
		System.out.println("X: [" + e.getX() + "] - Y: [" + e.getY()+ "], " + "ClickCount(): [" + e.getClickCount() + "]");
		// Modulo 100 keeps the value inside the bar's default 0 to 100 range. A click at x=250
		// shows 50.
		this.progressBar1.setValue(e.getX()%100);
		System.out.println("Evento mouseClicked generato da "+ e.getSource().toString());
		// Modo unico x Controllare che sto agendo su uno specifico Component:
		if(e.getSource() == this.menuItem1) {
			this.label1.setText("Hai premuto il primo item del menu");
		}

	}

	@Override
	public void mouseEntered(MouseEvent e) {
		System.out.println("MOUSEENTERED\n"
						+ e.getComponent());
		// The label text is replaced on every enter and is not restored on exit.
		this.label1.setText("Olè Olè!");
		System.out.println("Evento mouseEntered generato da "+ e.getSource().toString());
	}

	@Override
	public void mouseExited(MouseEvent e) {
		System.out.println("MOUSEEXITED\n"
						+ e.getComponent());
		System.out.println("Evento mouseExited generato da "+ e.getSource().toString());
	}


	@Override
	public void mousePressed(MouseEvent e) {
		System.out.println("Evento mousePressed generato da "+ e.getSource().toString());
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		System.out.println("Evento mouseReleased generato da "+ e.getSource().toString());
	}

	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Each check below is a separate if, so one event can run more than one branch.
		if(e.getSource() == this.button1) {
			this.label1.setText("Hai premuto il primo pulsante");
		}
		
		if(e.getSource() == this.button2 || e.getSource() == this.menuItem1) {
					this.label1.setText("Open Text File-...");
					FileFilter filter1 = new ExtensionFileFilter( "Txt Files", new String [] { "txt" });
					this.fileChooser1.setFileFilter(filter1);
					int returnVal = this.fileChooser1.showOpenDialog(this);
					// The area is cleared before checking the result, so a cancelled dialog also
					// leaves it empty.
					this.textArea1.setText(null);
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						if(!(this.fileChooser1.getSelectedFile().getPath()=="")) {
							txtFileRead(this.fileChooser1.getSelectedFile().getPath());
						}
					}			
			
		}

		if(e.getSource() == this.menuItem1) {
			this.label1.setText("Hai premuto il primo item del menu");
		}

		if(e.getSource() == this.menuItem2) {
			int conferma = JOptionPane.showConfirmDialog(
					null,
					"Sei sicuro?",
					"Esci...",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.PLAIN_MESSAGE);

			// Capire che valore restituisce il DialogBox al variare della tipologia e combinazione di bottoni a mostrare:
			System.out.println(conferma);
			// In questo caso:
			// -1 e' il caso in cui si chiude il DialogBox con il pulsante X della finestra
			//  0 e' 'SI'
			//  1 e' 'NO'
			if(conferma == 0) {
				// 0 is JOptionPane.YES_OPTION. Exit stops the JVM without going through the
				// frame's close operation.
				System.exit(0);
			}
		}
	}

	
	
	/**
	 * Appends each line of the file plus a newline to textArea1 and echoes it to stdout.
	 * FileReader decodes with the platform default charset. Read errors stop the loop but keep the
	 * lines already appended. The finally block closes the reader whether or not reading failed.
	 */
	public void txtFileRead(String nomeFile) {		
		BufferedReader br = null;
        try {
            String sCurrentLine;
            br = new BufferedReader(new FileReader(nomeFile));
            while ((sCurrentLine = br.readLine()) != null) {
            		this.textArea1.append(sCurrentLine+'\n');
                    System.out.println(sCurrentLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Eccezione: "+e.toString()+"\n");
            System.out.println("Eccezione: "+e.toString()+"\n");
        } finally {
            try {
                if (br != null)br.close();
            } catch (IOException ex) {
            	ex.printStackTrace();
            	JOptionPane.showMessageDialog(null, "Eccezione: "+ex.toString()+"\n");
            	System.out.println("Eccezione: "+ex.toString()+"\n");
            }
        }
		
	}


	
	// Metodo super distinto dal metodo "main"; e' il fulcro della tutta la struttura che lui stesso va a creare
	// con i vari comandi e lavora 'in background' alla struttura stessa...
	public JFrameTutorial() {
		// Set del Titolo della Finestra:
		this.setTitle("Esempio di JFrame");

		// Set dell'operazione di "uscita" dal JFrame in base al click sul [X] della barra del titolo.
		// JFrame.DO_NOTHING_ON_CLOSE
		// JFrame.HIDE_ON_CLOSE
		// JFrame.DISPOSE_ON_CLOSE
		// JFrame.EXIT_ON_CLOSE
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);


		
		// Ricerca delle Dimensioni dello Schermo, in maniera dinamica...
		Toolkit mioToolkit = Toolkit.getDefaultToolkit();
		// Dimensione in pixel, dello schermo:
		Dimension dimensioniSchermo = mioToolkit.getScreenSize();
		this.larghezzaFrame = (int)(dimensioniSchermo.getWidth()/2);
		this.altezzaFrame = (int)(dimensioniSchermo.getHeight()/2);
		System.out.println("Dimensione Schermo (X): "+ dimensioniSchermo.getWidth());
		System.out.println("Dimensione Schermo (Y): "+ dimensioniSchermo.getHeight());
		
		// Set delle Dimensioni e Posizione Iniziali del JFrame in pixel:
		this.setSize( this.larghezzaFrame, this.altezzaFrame );
		// The cast binds before the division, so this is integer division. For 1920x1080 the frame
		// sits at 480,270.
		this.setLocation( (int)dimensioniSchermo.getWidth()/4, (int)dimensioniSchermo.getHeight()/4 );

		// Aggiungo un KeyListener al JFrame:
		this.addKeyListener(this);
		// Mouse events on child components go to their own listeners, so this fires only over
		// parts of the frame not covered by them.
		this.addMouseListener(this);


		// 	Classe statica per la descrizione delle immagini del Cursore.
		// 	Solo se JFrame visibile, e' in Focus e ha il Cursore sopra...
		Cursor cursor;
		// The crosshair applies to the frame and to children that do not set their own cursor.
		cursor = Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
		this.setCursor(cursor);
		
		
		
		// 	Da ora in poi si andra' inserendo dei "componenti" all'interno
		//  della struttura appena creata (il JFrame stesso e' un componente.)
		//  Oppure si crea il 'relativo' container di tali componenti, per poi
		//  inserirlo all'interno del JFrame...
		//  Il percorso che s'intraprendera' e' il seguente:
		//  - JMenuBar -> JMenu -> JMenuItem
		//  -> JPanel -> JLabel
		//            -> JButton
		//            -> JTextField
		//            -> JTextArea
		//            -> JProgressBar
		//            -> JTree
		//            -> JFileChooser
		// Ciò che sarà aggiunto a ciascun JPanel può assumere,
		// dall' inizializzazione in poi, forme diverse...


		
		// Barra dei Menu:
		this.barraDeiMenu= new JMenuBar();
		// Si suddivide in:
		// - JMenu (es. "Finestra") -> JMenuItem ("Nuovo...")
		//                          -> JMenuItem ("Apri...")
		
		// Crea un Menu con un testo:
		this.menu1 = new JMenu("File");
		this.menu2 = new JMenu("Finestra");
		menu3 = new JMenu("Aiuto");
		// Mnemonic del menu File:
		this.menu1.setMnemonic('f');
		
		// Crea i vari MenuItem:
		// - menu1:
		this.menuItem1 = new JMenuItem("Apri File...");
		this.menuItem2 = new JMenuItem("Esci");
		// - menu2:
		this.menuItem3 = new JMenuItem("Schermo intero");
		// - menu3:
		this.menuItem4 = new JMenuItem("?");
		// - diversi:
		this.menuItem5 = new JCheckBoxMenuItem("CheckBox!!!");
		this.menuItem6 = new JRadioButtonMenuItem ("RadioButton1!!");
		this.menuItem7 = new JRadioButtonMenuItem("RadioButton2!!");
		this.menuItem8 = new JRadioButtonMenuItem("RadioButton3!!");
		
		
		// Shortcut per e.getSource===this.MenuItem{x}
		this.menuItem1.setMnemonic('a');
		this.menuItem1.addActionListener(this);		
		// Needed so mouseClicked can react to this item. Only menuItem1 gets a mouse listener.
		this.menuItem1.addMouseListener(this);
		// menuItem3 to menuItem8 get no listener, so selecting them has no effect here.
		this.menuItem2.addActionListener(this);
		
		
		//// Ad ogni referenza del Menu si aggiunge il relativo MenuItem (o sotto-menu?)
		this.menu1.add(this.menuItem1);
		this.menu1.add(this.menuItem2);
		this.menu1.add(this.menuItem5);
		this.menu1.add(this.menuItem6);
		this.menu1.add(this.menuItem7);
		this.menu1.add(this.menuItem8);
		
		this.menu2.add(this.menuItem3);
		
		this.menu3.add(this.menuItem4);
		
		
		//// Ad ogni riferimento di Menu, si aggiunge l'elemento di riferimento 
		//// nella barra dei menu.
		//// Come tutti i componenti, si puo' sostituire il contenuto, grazie
		//// ad un "indicizzazione" progressiva, attraverso un contatore (da 0)
		//// oppure, si puo' far si' che tale elemento lo aggiungi alla fine della lista.
		this.barraDeiMenu.add(this.menu1);
		this.barraDeiMenu.add(this.menu2);
		this.barraDeiMenu.add(this.menu3);
		
		
		// La JMenuBar e' stata creata, popolata di menu, e anche loro stessi sono stati popolati di JMenuItem;
		// Ora qui si setta la Barra dei Menu appena generata, nel JFrame:
		this.setJMenuBar(barraDeiMenu);
		
		
		// I vari JPanel creati:
		this.pannello1 = new JPanel();
		this.pannello2 = new JPanel();
		this.pannello3 = new JPanel();
		this.pannello4 = new JPanel();
		this.pannello5 = new JPanel();
		
		// Creo dei LineBorder colorati; spessore del Bordo x5 Pixel.
		this.bordo1 = BorderFactory.createLineBorder(Color.red, 5);
		this.bordo2 = BorderFactory.createLineBorder(Color.yellow, 5);
		this.bordo3 = BorderFactory.createLineBorder(Color.green, 5);
		this.bordo4 = BorderFactory.createLineBorder(Color.magenta, 5);
		this.bordo5 = BorderFactory.createLineBorder(Color.cyan, 5);
		
		// Suddivido il JPanel in x suddivisioni orizzontali, ad y verticali.
		// Ad ogni casella infatti, verra' aggiunto un relativo elemento(button), o qualsiasi componente si voglia.
		this.pannello4.setLayout(new GridLayout(5,1));
		this.pannello3.setLayout(new GridLayout(5,1));
		
		this.pannello1.setBorder(bordo1);
		this.pannello2.setBorder(bordo2);
		this.pannello3.setBorder(bordo3);
		this.pannello4.setBorder(bordo4);
		this.pannello5.setBorder(bordo5);
		

		// Lets a single child fill the whole centre panel.
		this.pannello5.setLayout(new BorderLayout());

		// Quindi, in sintesi, prendi un Container generico (del tipo "JFrame.getContentPane")
		// e setti il suo layout come tipo JPanel;
		// Eccolo lo scrittorio...
		Container contentPane = this.getContentPane();
		// Q: cosa andra' a gestire (il JPanel) ?
		// A: il Container!!!
		contentPane.setLayout(new BorderLayout());

		// Si aggiungono i relativi Layout in maniera da formare il JFrame principale:
		contentPane.add(this.pannello1,BorderLayout.NORTH);
		contentPane.add(this.pannello2,BorderLayout.SOUTH);
		contentPane.add(this.pannello3,BorderLayout.EAST);
		contentPane.add(this.pannello4,BorderLayout.WEST);
		contentPane.add(this.pannello5,BorderLayout.CENTER);
		
		
		
		// Creo una label nuova;
		// Le si assegna un Testo,
		// Viene settata l'Horizontal Alignment (dentro la relativa "casellina" del JPanel)
		// a DX
		this.label1 = new JLabel("Label di Prova, vediamo se funziona", JLabel.RIGHT);
		this.pannello2.add(this.label1);
		
		
		this.button2 = new JButton("Open Text File...");
		this.button2.addActionListener(this);
		this.pannello3.add(this.button2);
		this.textField1 = new JTextField("blablableah!",20);
		this.textField1.setEditable(true);
		this.pannello3.add(this.textField1);
		
		
		
		// L' oggetto TextArea -> JPanel...
		this.textArea1 = new JTextArea("",20,50);
		// The text area usually holds focus, so it needs the listener for F1 and 'F' to work while
		// typing.
		this.textArea1.addKeyListener(this);
		this.textArea1.setFont(new Font("Lucida Console",Font.PLAIN,16));
		this.textArea1.setLineWrap(true); // questa attivera' il ritorno a capo automatico (anche a meta' parola)
		this.textArea1.setWrapStyleWord(true); // questa attivera' il vero WordWrap, x parole intere, senza tagliarle in 2.
		this.pannello5.add(this.textArea1,BorderLayout.CENTER);
		this.pannello5.add(this.textArea1);
		
		this.button1 = new JButton("Finchè la barca va lasciala andare");
		this.button1.addActionListener(this);
		this.pannello3.add(this.button1,BorderLayout.CENTER);
		this.pannello3.add(this.button1);
		
		/*
		 *  VERTICAL_SCROLLBAR_ALWAYS 	= 22;
		 *  VERTICAL_SCROLLBAR_AS_NEEDED= 20;
		 *  VERTICAL_SCROLLBAR_NEVER 	= 21;
		 *  HORIZONTAL_SCROLLBAR_ALWAYS = 32;
		 *  HORIZONTAL_SCROLLBAR_AS_NEEDED = 30;
		 *  HORIZONTAL_SCROLLBAR_NEVER = 31;
		 */ 
		
		
		
		// Albero Strutture, vedi documentazione di JTree per LeafIcon
		this.tree1 = new JTree();
		this.tree1.setEditable(true);
		this.pannello4.add(this.tree1);
		
		
		// A Swing component has only one parent. Wrapping textArea1 here moves it out of
		// pannello5, and the scroll pane added next is what shows in the centre.
		this.scroll1 = new JScrollPane(this.textArea1);
		this.scroll1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.pannello5.add(scroll1);
		
		// As with scroll1, this takes tree1 out of pannello4 and puts the scroll pane in its
		// place.
		this.scroll2 = new JScrollPane(this.tree1);
		this.scroll2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		this.pannello4.add(this.scroll2);
		
		
		
		// JProgressBar... declaration
		this.progressBar1 = new JProgressBar(JProgressBar.HORIZONTAL);
		this.progressBar1.setString("Progess...");
		
		this.pannello1.add(this.progressBar1);
		
		
		// FileChooser...
		this.fileChooser1 = new JFileChooser();
		
		
	}

	
	// Metodo "MAIN" della nostra specifica rappresentazione con JFrame:
	public static void main(String[] args) {
		// Eseguo incondizionatamente il costruttore; la rispettiva classe di riferimento
		JFrameTutorial pjf = new JFrameTutorial();
		// Imposto la sua visibilità inizialmente su "true"
		pjf.setVisible(true);
	}


}
