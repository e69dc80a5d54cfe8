/*
 * Directory filter used by FilePicker.loadFiles: it always accepts subdirectories so navigation
 * stays possible, and it accepts files whose name ends with one of the configured extensions,
 * ignoring case.
 */
package com.dalravan.utilactivity;

import java.io.File;
import java.io.FilenameFilter;

class FileNameFilter implements FilenameFilter {
	final FilePicker picker ;
	
    private String[] filterExtensions;

    public FileNameFilter(FilePicker picker, String[] extensions) {
        this.picker = picker;
        filterExtensions = extensions;
    }

    @Override
	public boolean accept(File dir, String name) {
        File file = new File(dir, name);
        boolean accepted = false;
        if(file.isDirectory())
            accepted = true;
        else
        if(filterExtensions != null && filterExtensions.length > 0)
        {
            int i = 0;
            do
            {
                if(i >= filterExtensions.length)
                    break;
                // A plain suffix test with no dot needed: with extension "gpx", both "Track.GPX"
                // and "mygpx" pass.
                if(name.toLowerCase().endsWith(filterExtensions[i].toLowerCase()))
                {
                    accepted = true;
                    break;
                }
                i++;
            } while(true);
        } else
        {
            // A null or empty extension list accepts every file.
            accepted = true;
        }
        return accepted;
    }
}
