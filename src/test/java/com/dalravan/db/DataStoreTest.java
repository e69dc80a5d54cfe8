/*
 * Checks how DataStore maps entity classes to rows through the Robolectric application context. It
 * covers keys filled in on insert, update and delete by key, and queries by a where clause with or
 * without arguments. Demo.exe is run with System.out captured, and its printed lines are counted
 * and sampled.
 */
package com.dalravan.db;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.dalravan.entity.AppSetEntity;
import com.dalravan.entity.Demo;
import com.dalravan.entity.VirtualEnvEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    private DataStore store;

    @Before
    public void open() {
        // The ids asserted below, 1 and 2, need the tables empty at the start of each test.
        store = DataStore.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void demoSavesUsersAndPrintsThem() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped for an auto-flushing stream over a buffer and restored in finally,
        // even if Demo.exe throws.
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Demo.exe(RuntimeEnvironment.getApplication());
        } finally {
            System.setOut(old);
        }
        // Expects twelve lines: the first and eleventh are two numbers joined by " - ", the last a
        // single number.
        String[] lines = out.toString().trim().split("\n");
        assertEquals(12, lines.length);
        assertEquals("1 - 66", lines[0]);
        assertEquals("11 - 9", lines[10]);
        assertEquals("3", lines[11]);
    }

    @Test
    public void annotatedKeyIsFilledAndUpdatedByKey() {
        // AppSetEntity's key is not its first field.
        AppSetEntity first = set("a", 2);
        AppSetEntity second = set("b", 4);
        // Insert writes the generated key back into the entity, 1 and 2 for the two rows.
        assertEquals(1, first.getId());
        assertEquals(2, second.getId());
        second.setRecordPosi(7);
        store.update(second);
        // Update went to row 2 by its key, so row 1 keeps position 2 while pack b now has 7.
        assertEquals(2, store.findById(1, AppSetEntity.class).getRecordPosi());
        assertEquals(7, store.query(AppSetEntity.class, "pack=?", "b").get(0).getRecordPosi());
    }

    @Test
    public void idFieldIsTheKeyWithoutAnnotation() {
        VirtualEnvEntity a = record("a", "甲");
        VirtualEnvEntity b = record("b", "乙");
        // Delete goes by the id field; only b's row remains, with location and date read back
        // intact.
        store.delete(a);
        List<VirtualEnvEntity> left = store.findAll(VirtualEnvEntity.class);
        assertEquals(1, left.size());
        assertEquals(b.getId(), left.get(0).getId());
        assertEquals("乙", left.get(0).getLocation());
        assertEquals(123L, left.get(0).getDate());
        // A where clause with the value written inline and no arguments also works, and finds no
        // row for pack a.
        assertEquals(0, store.query(VirtualEnvEntity.class, "pack='a'").size());
    }

    private AppSetEntity set(String pack, int posi) {
        AppSetEntity entity = new AppSetEntity();
        entity.setPack(pack);
        entity.setRecordPosi(posi);
        store.insert(entity);
        return entity;
    }

    private VirtualEnvEntity record(String pack, String location) {
        VirtualEnvEntity entity = new VirtualEnvEntity();
        entity.setPack(pack);
        entity.setLocation(location);
        entity.setDate(123L);
        store.insert(entity);
        return entity;
    }
}
