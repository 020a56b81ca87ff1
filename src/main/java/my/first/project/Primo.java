package my.first.project;

/**
 * Command-line demo that averages the numeric arguments and prints the length of a fixed string.
 */
public class Primo {

	
	public static void printLength() {
		String mytstring = "Stringa di Prova";
		int length = 0;
		length = mytstring.length();
		System.out.println("Dimensione Stringa: "+length);
	}
	
	// Metodo per la media aritmetica:
	public static float mediaAritmetica(float [] numero, int size) {
		int i = 0;
		float media = 0.0f;
		System.out.print("( ");
		for(i=0; i<size; i++) {
			media += numero[i];
			if(i != 0) {
				System.out.print(" + ");
			}
			System.out.print(numero[i]);
		}
		System.out.println(") / " +size + " = ");
		return (media/=size);
	}
	
	
	// Metodo che controlla in un esatto istante, se la stringa puo' o meno essere dichiarata "numerica"
	public static boolean isNumeric(String str) {
		// Accepts "-3" and "2.5". Rejects "+3", ".5", "1e3" and the empty string. A null str
		// throws.
		return str.matches("-?\\d+(\\.\\d+)?"); //match a number with optional '-' and decimal.
	}
	
	
	public static void main(String[] args) {

		int i = 0;
		int j = 0; // Variabile per capire quanti sono effettivamente gli argomenti numerici da sommare
		// Sized for every argument, but only the first j slots are filled.
		float numeri[] = new float[args.length];
		
		if(args.length>0) {
			System.out.println("Sono stati specificati "+ args.length +" parametri.");
			for(i=0; i<args.length;i++) {
				// Controllo se la stringa puo' essere convertita, che non dia problemi:, es. .isNumeric
				System.out.print("Parametro " + i + ": "+args[i]);
				// l' METODO ISNUMERIC RICONOSCE I FLOAT COL PUNTO, non con la VIRGOLA!!!
				if(isNumeric(args[i].replace(",", "."))) {
					numeri[j] = Float.parseFloat(args[i].replace(",", "."));
					j = j+1;
					System.out.print(" *");
				}
				System.out.println();
			}
			System.out.println("Questi i parametri numerici ("+j+"):");
			for(i=0; i<j;i++) {
				System.out.println("Parametro " + i + ": "+numeri[i]);
			}
			// With no numeric arguments j is 0 and the average printed is NaN.
			System.out.println("Media: " + mediaAritmetica(numeri,j));
		} else {
			System.out.println("Nessun Argomento specificato a Commandline!");
		}
		
		// Stampa la dimensione della stringa "mytString"
		printLength();
	}

}
