/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbedor.healthserviceresident.vo;

public class SignInfo {
}
