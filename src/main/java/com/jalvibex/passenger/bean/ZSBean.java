/*
 * Has no members; it only types the result passed to ShowSuccessOrderData.
 */
package com.jalvibex.passenger.bean;

public class ZSBean {
}
