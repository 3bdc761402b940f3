/*
 * Holds one channel row's drawable resource id and display name, set once in the constructor and
 * only read afterwards.
 */
package org.welsano.list;

public class ListDataChannel {

    private int icon;
    private String name;

    public ListDataChannel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
