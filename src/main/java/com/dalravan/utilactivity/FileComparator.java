/*
 * Orders FilePicker's listing with directories before files, and within each group by name,
 * ignoring case; for example, folder "zeta" sorts before file "Alpha.txt", and "apple" before
 * "Banana".
 */
package com.dalravan.utilactivity;

import java.io.File;
import java.util.Comparator;

class FileComparator implements Comparator {
	final FilePicker picker;

	FileComparator(FilePicker filepicker) {
		picker = filepicker;
	}

	public int compareFiles(File file, File file1) {
		int i;
		// The identity check returns 0 quickly for the same object; equal names of the same kind
		// also give 0.
		if (file == file1)
			i = 0;
		else if (file.isDirectory() && file1.isFile())
			i = -1;
		else if (file.isFile() && file1.isDirectory())
			i = 1;
		else
			i = file.getName().compareToIgnoreCase(file1.getName());
		return i;
	}

	public int compare(Object obj, Object obj1) {
		return compareFiles((File) obj, (File) obj1);
	}
}
