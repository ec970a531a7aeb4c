package com.nornetia.ako.apk.gems.models;

/**
 * One tip of the guide: a name and two parts, each with its image.
 */
public class ModelTips {

    String name, img1, img2, part1, part2;

    public ModelTips(String name, String img1, String img2, String part1, String part2) {
        this.name = name;
        this.img1 = img1;
        this.img2 = img2;
        this.part1 = part1;
        this.part2 = part2;
    }

    public String getName() {
        return name;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getPart1() {
        return part1;
    }

    public String getPart2() {
        return part2;
    }
}
