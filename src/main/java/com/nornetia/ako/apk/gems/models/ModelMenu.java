package com.nornetia.ako.apk.gems.models;

/**
 * One main menu row: its name (the route), its icon's address and its colour as "#RRGGBB".
 */
public class ModelMenu {

    String name, ico, bg;

    public ModelMenu(String name, String ico, String bg) {
        this.name = name;
        this.ico = ico;
        this.bg = bg;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public String getBg() {
        return bg;
    }
}
