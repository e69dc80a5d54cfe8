/*
 * Stand-in for the billing service: no payment can be made here, so it answers unpaid, both to
 * the membership question and to a purchase. Only a test (package com.android.billing) sets paid.
 */
package com.android.billing;

import android.content.Context;

public class Billing {
    static boolean paid;

    public static boolean isPaid(Context context) {
        return paid;
    }

    /** Buys the membership; answers whether the user is paid afterwards. */
    public static boolean purchase(Context context) {
        return paid;
    }
}
