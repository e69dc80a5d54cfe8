package com.android.billing;

/** Lets tests make the billing stand-in answer paid. */
public final class Membership {
    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }
}
