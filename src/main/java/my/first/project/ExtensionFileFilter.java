package my.first.project;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter per il JFileChooser: mostra le cartelle e i file
 * che terminano con una delle estensioni date (maiuscole o minuscole).
 */
public class ExtensionFileFilter extends FileFilter {

	private String description;
	private String[] extensions;

	public ExtensionFileFilter(String description, String[] extensions) {
		this.description = description;
		this.extensions = extensions;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String nome = file.getName().toLowerCase();
		for (String estensione : this.extensions) {
			if (nome.endsWith("." + estensione.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

}
