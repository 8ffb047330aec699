/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jalnera.paidan.bean;

public class DepositBindInfo {
}
