/*
 * Holds one device row, set once by the constructor and read only after that.
 */
package com.belvoro.kuaipi.bean;

/**
 * A Bluetooth device row: name, MAC address and whether it is the connected one.
 */
public class BluetoothBean {

    private String name;
    private String address;
    /**
     * connect has no setter, so a change of connection needs a new BluetoothBean for that device.
     */
    private boolean connect;

    public BluetoothBean(String name, String address, boolean connect) {
        this.name = name;
        this.address = address;
        this.connect = connect;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public boolean isConnect() { return connect; }
}
