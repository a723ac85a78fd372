package com.obrazo.android.veolia.io.model;

/**
 * Has no annotations; Gson maps the "title" and "url" JSON keys by field name.
 */
public class TitleURLModel {
    public String title;
    public String url;

    public TitleURLModel(String titleFaq, String url) {
        this.title = titleFaq;
        this.url = url;
    }
}
