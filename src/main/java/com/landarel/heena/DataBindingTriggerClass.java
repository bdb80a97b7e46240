/*
 * Declares an empty public class with no fields or methods.
 */
package com.landarel.heena;

public class DataBindingTriggerClass {
}
