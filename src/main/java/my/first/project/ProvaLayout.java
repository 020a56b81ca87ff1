package my.first.project;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Layout demo with five bordered panels in a BorderLayout. The centre panel holds two sub-panels,
 * one with FlowLayout and one with a 2x2 GridLayout.
 */
public class ProvaLayout extends JFrame {
	
	// Spiegazione:
	// Prende il riferimento di un frame; crea 5 JPanel dandogli ciascuno un bordo con relativo colore;
	// Poi lo aggiunge al "contentPane" modificando questo con BorderLayout, per poi aggiungere ad ogni JPanel
	// la posizione, all' interno del JFrame stesso.
	// Quindi si setta anche il FlowLayout del quinto JPanel, con dentro altri 2 Panels, uno (a SX) con FlowLayout 
	// e quello a DX con GridLayout.

	// definisco un JPanel:
	private JPanel pannello1, pannello2, pannello3, pannello4, pannello5, subPannello1, subPannello2;

	// Dichiaro Bordo:
	private Border bordo1, bordo2, bordo3, bordo4, bordo5;
	
	// Definisco diversi pulsanti, tutti nei subPannelli.
	private JButton pulsante1, pulsante2, pulsante3, pulsante4, pulsante5, pulsante6, pulsante7, pulsante8;

	
	// Crea il costruttore della mia classe:
	public ProvaLayout() {

		// Imposto il Titolo:
		this.setTitle("JFrame con 5 pannelli dotati di bordi colorati; BorderLayout.");

		// Chiudi il processo JVM, una volta che premo la # X #, e chiudo la finestra.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Ricerca delle Dimensioni dello Schermo, in maniera dinamica...
		Toolkit mioToolkit = Toolkit.getDefaultToolkit();
		// Dimensione in pixel, dello schermo:
		Dimension dimensioniSchermo = mioToolkit.getScreenSize();
		int larghezzaFrame = (int)(dimensioniSchermo.getWidth()/2);
		int altezzaFrame = (int)(dimensioniSchermo.getHeight()/2);
		
		// Imposto Dimensioni e Posizione del JFrame iniziali:
		this.setSize( larghezzaFrame, altezzaFrame );
		// The int cast applies before the division, so the offset is an integer quotient.
		this.setLocation( (int)dimensioniSchermo.getWidth()/4, (int)dimensioniSchermo.getHeight()/4 );

		// Creazione dei 5 PlaceHolder con rispettivo colore:
		this.pannello1 = new JPanel();
		this.pannello2 = new JPanel();
		this.pannello3 = new JPanel();
		this.pannello4 = new JPanel();
		this.pannello5 = new JPanel();

		
		// Setto i colori dei 5 PlaceHolder
		this.bordo1 = BorderFactory.createLineBorder(Color.red, 5);
		this.bordo2 = BorderFactory.createLineBorder(Color.yellow, 5);
		this.bordo3 = BorderFactory.createLineBorder(Color.green, 5);
		this.bordo4 = BorderFactory.createLineBorder(Color.magenta, 5);
		this.bordo5 = BorderFactory.createLineBorder(Color.cyan, 5);
		
		// Assegno ai relativi PlaceHolder i Colori precedentemente scelti
		this.pannello1.setBorder(bordo1);
		this.pannello2.setBorder(bordo2);
		this.pannello3.setBorder(bordo3);
		this.pannello4.setBorder(bordo4);
		this.pannello5.setBorder(bordo5);

		// Prendo la struttura interna del JFrame;
		// e' come il "palcoscenico" dei PlaceHolder;
		Container contentPane = this.getContentPane();
		// Gli dico che il suo layout sarà il BorderLayout:
		contentPane.setLayout(new BorderLayout());

		// Non avendo questa informazione precedentemente, impostando il PlaceHolder
		// perche' va a formare la struttura del JFrame, e' importate che
		// non gli venga attribuita un'altezza ed una larghezza...
		// Aggiungo al mio Palcoscenico ogni PlaceHolder (lo chiamo l'oggetto che lavora nel palcoscenico)
		// mettendolo nella sua relativa posizione (quindi, nord sud, eccetera...)
		contentPane.add(this.pannello1,BorderLayout.NORTH);
		contentPane.add(this.pannello2,BorderLayout.SOUTH);
		contentPane.add(this.pannello3,BorderLayout.EAST);
		contentPane.add(this.pannello4,BorderLayout.WEST);
		contentPane.add(this.pannello5,BorderLayout.CENTER);

	
		
		
		// Setting e Creazione dei FlowLayout nel quinto PlaceHolder (SubPlaceHolders)...
		// Setto al PlaceHolder 5 un altro plugin, il FlowLayout
		// quello predefinita e' ogni componente viene aggiunto aggiungendocelo :)
		// nel momento che viene processato.
		this.pannello5.setLayout(new FlowLayout());
		// Creiamo un SubPanel:
		this.subPannello1 = new JPanel();
		this.subPannello2 = new JPanel();
		// Si può sicuramente assegnare un bordo anche ai SubPlaceHolder :D
		this.subPannello1.setBorder(bordo3);
		this.subPannello2.setBorder(bordo4);
		// Inserisco i vari SubPlaceHolder nel Pannello5
		this.pannello5.add(this.subPannello1);
		this.pannello5.add(this.subPannello2);
		// Setto il primo a flowLayout, il secondo a gridLayout
		this.subPannello1.setLayout(new FlowLayout());
		// Two rows by two columns, filled row by row by the four buttons added below. A fifth
		// button would make GridLayout add a column.
		this.subPannello2.setLayout(new GridLayout(2,2));

		
		
		// Creo i vari pulsanti e li setto (per cominciare ho 8 pulsanti...)
		this.pulsante1 = new JButton("Pulsante 1");
		this.pulsante2 = new JButton("Pulsante 2");
		this.pulsante3 = new JButton("Pulsante 3");
		this.pulsante4 = new JButton("Pulsante 4");
		this.pulsante5 = new JButton("Pulsante 5");
		this.pulsante6 = new JButton("Pulsante 6");
		this.pulsante7 = new JButton("Pulsante 7");
		this.pulsante8 = new JButton("Pulsante 8");
		
		
		// Inserisco i pulsanti nei 2 SubPlaceHolder
		// i primi 4, sull'oggetto SubPlaceHolder 1
		// gli altri 4, nell'oggetto SubPlaceHolder 2
		this.subPannello1.add(this.pulsante1);
		this.subPannello1.add(this.pulsante2);
		this.subPannello1.add(this.pulsante3);
		this.subPannello1.add(this.pulsante4);
		
		this.subPannello2.add(this.pulsante5);
		this.subPannello2.add(this.pulsante6);
		this.subPannello2.add(this.pulsante7);
		this.subPannello2.add(this.pulsante8);
		
	}

	public static void main(String[] args) {
		ProvaLayout pl= new ProvaLayout();
		pl.setVisible(true);
	}

}
