/*
 * A plain title and URL pair. It has no annotations, so Gson matches keys to the field names.
 */
package com.obrazo.android.veolia.io.model;

public class TitleURLModel {
    public String title;
    public String url;

    public TitleURLModel(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
