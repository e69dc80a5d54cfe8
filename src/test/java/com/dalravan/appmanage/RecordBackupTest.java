/*
 * Works the records screen's backup dialogs against real files in /sdcard/zs8kloc, using
 * RecordCase's stored records and opened Appkit. exe presses a dialog's confirm button and waits
 * for the named toast. It also checks that progress shows during the work, and that afterwards
 * progress is hidden and cancel is enabled. The first test carries an export through a clear and
 * an import back. The second checks the empty, unwritable and broken-file failures, where the
 * dialog stays open.
 */
package com.dalravan.appmanage;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.*;

import com.dalravan.loc.R;

import java.io.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Export, import and clear through the records screen's buttons. */
public class RecordBackupTest extends RecordCase {
    /**
     * The folder export writes into and import lists; TestFiles removes it around each test.
     */
    static final File DIR = new File("/sdcard/zs8kloc");

    /**
     * Returns the dialog so callers can check whether success closed it or failure left it open.
     */
    Dialog exe(Dialog dialog, String toast) throws Exception {
        dialog.findViewById(R.id.exe).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress).getVisibility());
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        assertTrue(dialog.findViewById(R.id.cancel).isEnabled());
        return dialog;
    }

    @Test
    public void exportedBackupIsListedAndRestoredAfterAClear() throws Exception {
        record("北京");
        record("上海");
        select(1);
        open();
        Dialog dialog = exe(click(R.id.expor), "备份成功");
        assertFalse(dialog.isShowing());
        // The export file is named with a two-character prefix and a stamp; substring(2) keeps the
        // stamp, which the import list then shows as the row name.
        String stamp = DIR.list((dir, name) -> name.startsWith("地图"))[0].substring(2);
        // An empty file with another prefix and the same stamp; the import list below still holds
        // one row, so files without the export prefix are left out.
        new FileOutputStream(new File(DIR, "导航" + stamp)).close();
        dialog = exe(click(R.id.clean), "清空成功");
        assertFalse(dialog.isShowing());
        await(() -> fragment.listView.getCount() == 0);
        assertEquals(0, stored().size());
        // Clearing removes the records and also sets the saved position to -1.
        assertEquals(-1, saved());
        dialog = click(R.id.impor);
        ListView files = (ListView)dialog.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals(1, files.getCount());
        View row = files.getAdapter().getView(0, null, files);
        assertEquals(stamp, ((TextView)row.findViewById(R.id.fname)).getText().toString());
        // The only backup is marked selected when the list opens, so exe imports it without a tap,
        // restoring both records in their old order.
        assertEquals(View.VISIBLE, row.findViewById(R.id.selected).getVisibility());
        exe(dialog, "导入成功");
        assertFalse(dialog.isShowing());
        await(() -> fragment.listView.getCount() == 2);
        assertEquals("北京", text(0));
        assertEquals("上海", text(1));
    }

    @Test
    public void exportAndImportFailWithNothingToDoAnUnwritableDirectoryOrABrokenBackup() throws Exception {
        open();
        Dialog dialog = exe(click(R.id.expor), "历史记录为空");
        // Nothing to export: the toast comes but the dialog stays open.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        dialog = click(R.id.impor);
        // With no backup files the list is hidden, a notice says so and exe cannot be pressed.
        assertFalse(dialog.findViewById(R.id.exe).isEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.listview).getVisibility());
        assertTrue(((TextView)dialog.findViewById(R.id.notice)).getText().toString().contains("本应用未发现备份记录"));
        record("北京");
        // A plain file is put where the folder should be, with its parent made first so the file
        // can be created; export then fails and the dialog stays open.
        DIR.getParentFile().mkdirs();
        new FileOutputStream(DIR).close();
        dialog = exe(click(R.id.expor), "备份失败，请检查路径是否正常！");
        assertTrue(dialog.isShowing());
        DIR.delete();
        DIR.mkdirs();
        // An empty file under the export prefix is listed as a backup but cannot be read, so
        // import fails and leaves the dialog open.
        new FileOutputStream(new File(DIR, "地图坏")).close();
        dialog = exe(click(R.id.impor), "导入失败，请检查备份文件！");
        assertTrue(dialog.isShowing());
        // After the failure the file list is still usable and the one stored record is untouched.
        assertTrue(dialog.findViewById(R.id.listview).isEnabled());
        assertEquals(1, stored().size());
    }
}
