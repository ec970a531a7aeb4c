package com.nornetia.ako.apk.gems.models;

/**
 * One entry of the guide whose text is HTML.
 */
public class ModelDataHtml {

    String name, img, html;

    public ModelDataHtml(String name, String img, String html) {
        this.name = name;
        this.img = img;
        this.html = html;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getHtml() {
        return html;
    }
}
