/*
 * A sample run against DataStore saves one Demouser aged 66 and then ten more in a single saveAll
 * call. It prints every stored row's id and age and reads back the row with id 5.
 */
package com.dalravan.entity;

import android.content.Context;

import com.dalravan.db.DataStore;

import java.util.ArrayList;
import java.util.List;

public class Demo {
    public static void exe(Context context){
        DataStore ds = DataStore.getInstance(context);
        Demouser dm = new Demouser();
        dm.setAge(66);
        ds.save(dm);
        List<Demouser> users = new ArrayList<Demouser>();
        // The ages come from the loop index, so the batch holds ages 0 through 9.
        for (int i = 0; i < 10; i++) {
            Demouser u = new Demouser();
            u.setAge(i);
            users.add(u);
        }
        ds.saveAll(users);
        for (Demouser demouser : ds.findAll(Demouser.class)) {
            System.out.println(demouser.getId() + " - " + demouser.getAge());
        }
        Demouser user = ds.findById(5, Demouser.class);
        System.out.println(user.getAge());
    }
}
