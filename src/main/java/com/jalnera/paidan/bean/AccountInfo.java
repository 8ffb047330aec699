/*
 * Holds two int amounts; lockAmount has a getter but no setter, so it can only be written through
 * its public field.
 */
package com.jalnera.paidan.bean;

public class AccountInfo {

    public int cashAmount;
    public int lockAmount;

    public int getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    public int getLockAmount() {
        return lockAmount;
    }
}
