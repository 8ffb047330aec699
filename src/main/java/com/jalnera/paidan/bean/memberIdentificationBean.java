/*
 * Declares an empty class whose instances carry no fields or data.
 */
package com.jalnera.paidan.bean;

public class memberIdentificationBean {
}
