/*
 * Empty class: no fields, constructors or methods beyond the defaults.
 */
package com.test.momibox.bean;

public class PersonCard {
}
