/*
 * Empty event type: instances carry no fields, only their class.
 */
package com.belvoro.kuaipi.event;

public class RefreshSupplierEvent {
}
