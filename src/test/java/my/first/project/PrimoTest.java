/*
 * Checks what Primo.main prints for a mix of numeric and non-numeric arguments, and for no
 * arguments, by capturing System.out into a buffer.
 */
package my.first.project;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class PrimoTest {

	private static String output(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Primo.main(args);
		} finally {
			System.setOut(out);
		}
		// Platform line separators become \n, so one expected text holds on every system.
		return printed.toString().replace(System.lineSeparator(), "\n");
	}

	@Test
	public void averagesTheNumericArguments() {
		// "4,5" is read as 4.5, so a comma serves as the decimal point, and "abc" is left out. The
		// mean of 3, 4.5 and -2 is 5.5 / 3, printed as the float 1.8333334.
		assertEquals("Sono stati specificati 4 parametri.\n"
				+ "Parametro 0: 3 *\nParametro 1: 4,5 *\nParametro 2: abc\nParametro 3: -2 *\n"
				+ "Questi i parametri numerici (3):\n"
				+ "Parametro 0: 3.0\nParametro 1: 4.5\nParametro 2: -2.0\n"
				+ "( 3.0 + 4.5 + -2.0) / 3 = \nMedia: 1.8333334\nDimensione Stringa: 16\n",
				output("3", "4,5", "abc", "-2"));
	}

	@Test
	public void saysSoWithoutArguments() {
		assertEquals("Nessun Argomento specificato a Commandline!\nDimensione Stringa: 16\n", output());
	}

}
