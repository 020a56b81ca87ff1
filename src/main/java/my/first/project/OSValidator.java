package my.first.project;

/**
 * Tells the operating system from the os.name system property.
 */
public class OSValidator {

	public static boolean isWindows() {
		return System.getProperty("os.name").toLowerCase().startsWith("windows");
	}

}
