// Stand-in for a device's backlight control (com.nokia.mid.ui); there is no device: it does nothing.
package com.nokia.mid.ui;

public class DeviceControl
{
    public static void setLights(int num, int level) {}
}
