/*
 * Read-only record of the newest version: version code, change text, download url and a force flag
 * held as an int. Nothing in the class assigns the fields, so a bare instance reports 0 and null.
 */
package com.belnetec.betterman.util.update;

/**
 * 服务器上的最新版本
 */
public class UpdateInfo {
    private int version_code;
    private String content;
    private String url;
    private int is_force;

    public int getVersion_code() {
        return version_code;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_force() {
        return is_force;
    }
}
