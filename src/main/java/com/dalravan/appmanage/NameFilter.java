package com.dalravan.appmanage;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps the backups whose names start with the Appkit title.
 */
class NameFilter implements FilenameFilter {
    final RecordListFragment fragment;
    private final String title;

    NameFilter(final RecordListFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(title);
    }
}
