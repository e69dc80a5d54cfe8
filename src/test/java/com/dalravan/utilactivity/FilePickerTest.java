/*
 * Drives FilePicker over a TemporaryFolder tree: folder zeta holding sub and in.gpx, plus
 * Alpha.txt, b.GPX and .hidden at the root. start passes the folder and options as intent extras.
 * names taps or long-presses a row and returns the row texts, each followed by a space. picked
 * reads the chosen paths back relative to the root. The tests cover hidden files, the extension
 * filter, directory-only and file-only modes, and multiple selection.
 */
package com.dalravan.utilactivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.dalravan.loc.R;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    /**
     * A new folder for each test, deleted afterwards by the rule.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void tree() throws Exception {
        // zeta/sub is made first so zeta/in.gpx has its parent when the files are created.
        new File(tmp.getRoot(), "zeta/sub").mkdirs();
        for (String f : new String[] {"Alpha.txt", "b.GPX", ".hidden", "zeta/in.gpx"}) new File(tmp.getRoot(), f).createNewFile();
    }

    FilePicker start(String dir, String... flags) {
        Intent i = new Intent().putExtra("file_path", new File(tmp.getRoot(), dir).getPath());
        for (String f : flags) {
            // gpx becomes the accepted-extensions list; any other flag is passed as a boolean
            // extra of that name set to true.
            if (f.equals("gpx")) i.putStringArrayListExtra("accepted_file_extensions", new ArrayList<>(Arrays.asList(f)));
            else i.putExtra(f, true);
        }
        return Robolectric.buildActivity(FilePicker.class, i).setup().get();
    }

    /** The names the list shows after a tap on row pos (-1: none), or a long press when press. */
    static String names(FilePicker p, int pos, boolean press) {
        ListView lv = p.getListView();
        // A long press calls the listener with the laid-out child, so pos must be on screen, while
        // a tap goes through the shadow list view; pos -1 without press just reads the list. The
        // looper is drained before the rows are read.
        if (press) lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(pos), pos, 0);
        else if (pos >= 0) shadowOf(lv).performItemClick(pos);
        shadowOf(Looper.getMainLooper()).idle();
        String n = "";
        for (int i = 0; i < lv.getChildCount(); i++) n += ((TextView) lv.getChildAt(i).findViewById(R.id.file_picker_text)).getText() + " ";
        return n;
    }

    String picked(FilePicker p) {
        assertTrue(p.isFinishing());
        // The result extra prints as a list, e.g. [zeta/in.gpx] once the root and its slash are
        // stripped.
        return shadowOf(p).getResultIntent().getSerializableExtra("file_path").toString().replace(tmp.getRoot() + "/", "");
    }

    @Test
    public void browseFilterAndPickByTapOrInAModeByLongPress() {
        // Folders come first and .hidden shows only with show_hidden_files; the gpx filter keeps
        // b.GPX and the zeta folder, so extension matching ignores case.
        assertEquals("zeta .hidden Alpha.txt b.GPX ", names(start("", "show_hidden_files"), -1, false));
        assertEquals("zeta b.GPX ", names(start("", "gpx"), -1, false));
        FilePicker p = start("");
        assertEquals("zeta Alpha.txt b.GPX ", names(p, -1, false));
        // A tap on zeta opens it; a tap on in.gpx picks it and finishes.
        assertEquals("sub in.gpx ", names(p, 0, false));
        names(p, 1, false);
        assertEquals("[zeta/in.gpx]", picked(p));

        p = start("", "only_directories");
        assertEquals("zeta ", names(p, -1, false));
        // In only_directories mode a long press on a folder picks it.
        names(p, 0, true);
        assertEquals("[zeta]", picked(p));

        p = start("", "only_files");
        // In only_files mode a long press on a folder opens it, and one on a file picks it.
        assertEquals("sub in.gpx ", names(p, 0, true));
        assertFalse(p.isFinishing());
        names(p, 1, true);
        assertEquals("[zeta/in.gpx]", picked(p));
    }

    @Test
    public void multipleSelectionBackAndEmptyOk() {
        FilePicker p = start("zeta", "select_multiple");
        // After a tap on in.gpx and a back step to the root, OK finds nothing selected and only
        // shows a toast.
        names(p, 1, false);
        p.onBackPressed();
        p.findViewById(R.id.ok).performClick();
        assertEquals("还没选中任何东西哦～", ShadowToast.getTextOfLatestToast());
        // At the root a tap on Alpha.txt checks its box, a click on b.GPX's box selects it and a
        // long press selects zeta. The selection survives a pause and resume, and OK returns all
        // three.
        assertEquals("zeta Alpha.txt b.GPX ", names(p, 1, false));
        assertTrue(((CheckBox) p.getListView().getChildAt(1).findViewById(R.id.file_picker_checkbox)).isChecked());
        p.getListView().getChildAt(2).findViewById(R.id.file_picker_checkbox).performClick();
        names(p, 0, true);
        Instrumentation in = new Instrumentation();
        in.callActivityOnPause(p);
        in.callActivityOnResume(p);
        p.findViewById(R.id.ok).performClick();
        assertEquals("[Alpha.txt, b.GPX, zeta]", picked(p));
    }
}
