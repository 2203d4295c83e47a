/*
 * Plain holder for one card's person figures, image, user and time.
 */
package com.belnetec.betterman.main.haonan;

public class CardDataItem {
    int age;
    int height;
    int weight;
    int distance;
    String imagePath;
    String userId;
    String userName;
    long time;
}
