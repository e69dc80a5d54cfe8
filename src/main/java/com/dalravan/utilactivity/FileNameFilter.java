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
	
    private String filterExtensions[];

    public FileNameFilter(FilePicker _pker, String as[]) {
        picker = _pker;
        filterExtensions = as;
    }

    @Override
	public boolean accept(File file, String s) {
        File file1 = new File(file, s);
        boolean flag = false;
        if(file1.isDirectory())
            flag = true;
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
                if(s.toLowerCase().endsWith(filterExtensions[i].toLowerCase()))
                {
                    flag = true;
                    break;
                }
                i++;
            } while(true);
        } else
        {
            // A null or empty extension list accepts every file.
            flag = true;
        }
        return flag;
    }
}
